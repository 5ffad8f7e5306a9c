/*
 * Runs one of several unrelated zero-argument actions, picked by the integer kind and applied to
 * the single stored arg: a planner row's diff key, opening the comments from the executors
 * section, and going back from the sign-in screen. Every branch casts arg to the type it expects,
 * so the kind and the arg must be paired correctly when the object is built.
 */
package app.dispatch

import app.functions2.NullaryFunction
import planner.PlannerItemKind
import pl.obsalix.backend.pojo.cookingplanner.PlannerAdapterItem
import pl.obsalix.smaker.accountlogin.signin.SignInFragment
import pl.obsalix.smaker.accountlogin.signin.SignInNavigateBack
import pl.obsalix.smaker.reader.content.ContentCallback
import pl.obsalix.smaker.reader.slider.OpenCommentsClick

/**
 * Both fields are JvmField so Java callers read them directly, and invoke reads them on every
 * call, so one instance repeats the same action each time it is invoked.
 */
class ActionDispatcher(@JvmField val arg: Any?, @JvmField val kind: Int) : () -> Any?, NullaryFunction<Any?> {
    /**
     * Nothing is cached between calls, so each invocation runs the chosen branch again with its
     * side effects.
     */
    override fun invoke(): Any? {
        return when (kind) {
            11 -> {
                val item = arg as PlannerAdapterItem
                // The when is exhaustive over the enum, so each item type needs a branch; recipe
                // items use the planner item's id, which is null when data is null, while
                // the other types share one fixed key per type.
                when (item.type) {
                    PlannerItemKind.HEADER -> "header"
                    PlannerItemKind.RECIPE -> item.data?.id
                    PlannerItemKind.PLANNING_BUTTON -> "planning_button"
                    PlannerItemKind.PLACEHOLDER -> "placeholder"
                }
            }
            24 -> {
                (arg as ContentCallback).handle(OpenCommentsClick.instance)
                Unit
            }
            // Kind 26.
            else -> {
                (arg as SignInFragment).viewModel.handleEvent(SignInNavigateBack)
                Unit
            }
        }
    }
}
