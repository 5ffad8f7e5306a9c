/*
 * Builds a framed view that inflates its layout as its only child, resolves the required child
 * views into a binding, and wires the switcher's two text views to click handlers. Construction
 * either yields a complete binding or throws naming the first missing view, so the rest of the
 * init block uses binding fields without null checks. Listeners passed to setListeners are kept in
 * a lateinit field, so setListeners must run before anything reads that field.
 */
package pl.obsalix.smaker.recipe.add.baseinformation

import app.recipe.ocr.AddRecipeOcrData
import app.recipe.ocr.HolderClickListener
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ScrollView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.AddRecipeBaseInformationHolderBinding
import pl.obsalix.smaker.R
import pl.obsalix.smaker.recipe.add.host.AddRecipeHostFragment
import pl.obsalix.smaker.recipe.add.host.BaseInformationListeners
import pl.obsalix.smaker.views.AddRecipeMethodSwitcher
import pl.obsalix.smaker.views.snackbar.SnackbarContainerView
import app.views.ViewClickDispatcher
import androidx.viewbinding.ViewBindings

class AddRecipeBaseInformationHolder(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs, 0) {
    val binding: AddRecipeBaseInformationHolderBinding

    lateinit var dataClass: AddRecipeOcrData
    /** dataClass, or null before the first bind. */
    val dataClassOrNull get() = if (::dataClass.isInitialized) dataClass else null
    lateinit var lifecycleOwner: AddRecipeHostFragment
    lateinit var baseInformationListeners: BaseInformationListeners

    init {
        // inflate is called with attachToRoot false and the view is added by hand, so the inflated
        // root stays a separate child of this FrameLayout and can be cast to its own root type
        // below.
        val inflatedView = LayoutInflater.from(context)
            .inflate(R.layout.view_add_recipe_base_information_holder, this, false)
        addView(inflatedView)

        // Resolves the layout's views; fails with the id of the first one that is missing
        binding = run {
            var missingId = R.id.baseInformationContainer
            val baseInformationContainer =
                ViewBindings.findChildViewById<FrameLayout>(inflatedView, R.id.baseInformationContainer)
            if (baseInformationContainer != null) {
                missingId = R.id.content
                // The content ScrollView is only checked for presence; it is not passed into the
                // binding.
                if (ViewBindings.findChildViewById<ScrollView>(inflatedView, R.id.content) != null) {
                    missingId = R.id.snackbarContainer
                    val snackbarContainer =
                        ViewBindings.findChildViewById<SnackbarContainerView>(inflatedView, R.id.snackbarContainer)
                    if (snackbarContainer != null) {
                        missingId = R.id.switcher
                        val switcher =
                            ViewBindings.findChildViewById<AddRecipeMethodSwitcher>(inflatedView, R.id.switcher)
                        if (switcher != null) {
                            return@run AddRecipeBaseInformationHolderBinding(
                                inflatedView as ConstraintLayout,
                                baseInformationContainer,
                                snackbarContainer,
                                switcher
                            )
                        }
                    }
                }
            }
            throw NullPointerException(
                "Missing required view with ID: " + inflatedView.resources.getResourceName(missingId)
            )
        }

        // The two listeners are built the same way and differ only in the index passed, 0 and 1,
        // which matches the index given to each dispatcher below.
        val onClickScanRecipeListener = HolderClickListener(this, 0)
        val onClickEnterManuallyListener = HolderClickListener(this, 1)

        binding.switcher.binding.apply {
            typeButtonOcr.setOnClickListener(ViewClickDispatcher(onClickScanRecipeListener, 0))
            typeButtonDefault.setOnClickListener(ViewClickDispatcher(onClickEnterManuallyListener, 1))
        }

        // Hidden only after wiring, so the click handlers stay attached and apply if the switcher
        // is later made visible.
        binding.switcher.visibility = View.GONE
    }

    /**
     * Assigns the lateinit field; reading baseInformationListeners before this call throws
     * UninitializedPropertyAccessException.
     */
    fun setListeners(baseInformationListeners: BaseInformationListeners) {
        this.baseInformationListeners = baseInformationListeners
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
