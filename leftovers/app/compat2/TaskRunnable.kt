/*
 * Runs one of four deferred tasks chosen by taskId, carrying a target, an int position and a
 * payload, so one Runnable class serves each case. Ids 0 and 1 deliver activity results through an
 * AssistantState, and id 2 updates one adapter item. Any other id, which the three-argument
 * constructor always uses, highlights a recipe item in a ContentsSliderFragment and scrolls to it.
 * What position means depends on the id: a request code, an item index, or a pixel value.
 */
package app.compat2

import android.content.Intent
import android.content.IntentSender
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adapters.AdapterOwner
import adapters.ItemUpdater
import app.binding.ContentsSliderBinding
import app.recipe.steps.StepItem
import app.recipe.steps.StepsContentData
import assistant2.AssistantHighlightData
import assistant2.RecipeSection
import holders.ResultHolder
import ingredients.ContentItemModel
import ingredients.IngredientsContentData
import logging.AppLogger
import pl.obsalix.smaker.home.HomeNavigator
import pl.obsalix.smaker.reader.content.ContentViewGroup
import pl.obsalix.smaker.reader.slider.AssistantHighLightDataChange
import pl.obsalix.smaker.reader.slider.ContentsSliderFragment
import pl.obsalix.smaker.utils.DimensionUtils
import results.CallbackAndContract
import results.ResultCallback
import titles.TitleItem
import java.io.Serializable

class TaskRunnable(
    @JvmField val target: Any?,
    @JvmField val position: Int,
    @JvmField val taskId: Int,
    @JvmField val payload: Any?
) : Runnable {

    /**
     * Fixes taskId at 3, so run takes the highlight branch, and stores value as position for the
     * offset calculation.
     */
    constructor(
        fragment: ContentsSliderFragment,
        highlightData: AssistantHighlightData,
        value: Int
    ) : this(fragment, value, 3, highlightData)

    override fun run() {

        when (taskId) {
            0 -> {
                // Hand the result to its callback, or keep it until a callback registers
                val runner = target as AssistantState
                val listener = payload as ResultHolder
                val resultValue = listener.value as Serializable?
                val key = runner.requestCodeToKey[position] as String?
                if (key != null) {
                    val pendingListener = runner.keyToCallback[key] as CallbackAndContract?

                    if (pendingListener?.callback == null) {
                        // The key leaves pendingResults and the value goes into
                        // parsedPendingResults, overwriting any earlier value; a request code with
                        // no key is ignored entirely.
                        runner.pendingResults.remove(key)
                        runner.parsedPendingResults[key] = resultValue
                    } else {
                        @Suppress("UNCHECKED_CAST")
                        val dispatcher = pendingListener.callback as ResultCallback<Any?>
                        // Delivery happens only while the key is still marked as launched;
                        // removing it here drops a second result for the same launch.
                        if (runner.launchedKeys.remove(key)) {
                            dispatcher.onResult(resultValue)
                        }
                    }

                }
            }

            1 -> {
                val runner = target as AssistantState
                val e = payload as IntentSender.SendIntentException?

                val intent =
                    Intent("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
                        .putExtra(
                            "androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", e
                        )
                // Result code 0 is delivered with the exception attached to the intent, so a
                // sending failure reaches the caller as a cancelled result.
                runner.dispatchResult(position, 0, intent)
            }

            2 -> {

                ((target as AdapterOwner).delegate as ItemUpdater).update(position, payload)

            }
            else -> {
                val fragment = target as ContentsSliderFragment
                val highlightData = payload as AssistantHighlightData

                // Throws if the binding is gone. A missing content view group or missing data ends
                // the task quietly, before any logging or highlight update.
                val binding = fragment.binding!!
                val contentsViewGroup =
                    getContentViewGroup(binding as ContentsSliderBinding) ?: return
                val recipeSection = highlightData.section

                if (contentsViewGroup.data == null) return

                AppLogger.logger.d("handleVoiceAssistant handleAssistantHighLightViews() $highlightData")

                contentsViewGroup.getData().highlight.update(AssistantHighLightDataChange(highlightData))

                // Each section picks the first matching item: any TitleItem, the ingredient with
                // the same key, or the step with the same number. indexOfFirst gives -1 when
                // nothing matches, the same value DISABLED returns.
                val position = when (recipeSection) {
                    RecipeSection.TITLE -> {
                        contentsViewGroup.adapter!!.items
                            .indexOfFirst { it is TitleItem }
                    }

                    RecipeSection.INGREDIENTS -> {
                        contentsViewGroup.adapter!!.items
                            .indexOfFirst { item ->
                                item is ContentItemModel
                                        && (item.content as IngredientsContentData).key == highlightData.ingredientKey
                            }
                    }

                    RecipeSection.STEPS -> {
                        contentsViewGroup.adapter!!.items
                            .indexOfFirst { item ->
                                item is StepItem
                                        && (item.content as StepsContentData).stepNumber == highlightData.stepNumber
                            }
                    }

                    RecipeSection.DISABLED -> {
                        -1
                    }
                }

                if (position != -1) {
                    if (contentsViewGroup.getData().highlight.scrollEnabled) {
                        // Ingredients are placed 50 dp from the top; other sections aim at
                        // mid-screen less 80 dp. For example, a 2000 px screen where 80 dp is 240
                        // px gives 760.
                        val padding = when (recipeSection) {
                            RecipeSection.INGREDIENTS -> {
                                DimensionUtils.dpToPx(50)
                            }

                            else -> {
                                contentsViewGroup.context
                                    .resources.displayMetrics.heightPixels / 2 - DimensionUtils.dpToPx(80)
                            }
                        }

                        // this.position is the constructor value, not the index found above; with
                        // padding 760 and a value of 100, topOffset is 660.
                        val topOffset = padding - this.position

                        (contentsViewGroup.binding.recyclerView as RecyclerView).let {
                            // Scroll so the item sits topOffset pixels below the top
                            val manager = it.layoutManager as LinearLayoutManager
                            manager.J = position
                            manager.K = topOffset
                            val state = manager.L
                            if (state != null) {
                                state.a = -1
                            }
                            manager.A0()

                            it.scrollBy(0, -1)
                            // A new HomeNavigator is stored on the view group and added as a
                            // global layout listener, so it runs on the list's next layout pass.
                            contentsViewGroup.navigator = HomeNavigator(contentsViewGroup, 1)
                            it.viewTreeObserver.addOnGlobalLayoutListener(contentsViewGroup.navigator)
                        }
                    }
                }

                // Runs whether or not a scroll happened, but only while the view group has a
                // recipe id.
                if (contentsViewGroup.recipeId != null) {
                    contentsViewGroup.refreshItems()
                }
            }
        }
    }

    private fun getContentViewGroup(binding: ContentsSliderBinding): ContentViewGroup? {
        return com.bumptech.glide.d_2.f(binding.contentsView) as ContentViewGroup?
    }
}
