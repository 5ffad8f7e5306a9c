/*
 * A top bar that inflates a layout containing an add-recipe button and a search view, checks that
 * both exist, and exposes the search view directly while keeping the button behind the binding.
 * Callers enable or disable the button, set its click handler, and switch the outline provider
 * that shapes this view's elevation shadow.
 */
package pl.obsalix.smaker.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewOutlineProvider
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.ContainerBinding
import com.google.android.material.button.MaterialButton
import pl.obsalix.smaker.R
import pl.obsalix.smaker.home.search.HomeSearchView
import androidx.viewbinding.ViewBindings

class MainToolbarView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {

    val binding: ContainerBinding

    val searchView: HomeSearchView

    val outlineRemover = Runnable {
        outlineProvider = null
    }

    init {
        val v =
            LayoutInflater.from(context).inflate(R.layout.view_main_toolbar, this, false)
        addView(v)
        // Every child view of the inflated layout is required
        var missingId = R.id.addRecipeBtn
        val addRecipeBtn = ViewBindings.findChildViewById(v, R.id.addRecipeBtn) as MaterialButton?
        var homeSearchView: HomeSearchView? = null
        if (addRecipeBtn != null) {
            missingId = R.id.homeSearchView
            homeSearchView = ViewBindings.findChildViewById(v, R.id.homeSearchView) as HomeSearchView?
        }
        if (addRecipeBtn == null || homeSearchView == null) {
            throw NullPointerException(
                "Missing required view with ID: " + v.resources.getResourceName(missingId)
            )
        }
        // addRecipeBtn is stored as firstView. That is why the setters below can cast firstView
        // back to MaterialButton.
        binding = ContainerBinding(v as ConstraintLayout, homeSearchView, addRecipeBtn, 8)
        searchView = homeSearchView
    }

    fun setOutlineEnabled(enabled: Boolean) {
        // BACKGROUND takes the outline from the background drawable, which gives the elevation
        // shadow its shape; null removes the outline and with it the shadow. Enabling or disabling
        // also cancels any pending outlineRemover post, so it cannot run later.
        outlineProvider = if (enabled) ViewOutlineProvider.BACKGROUND else null
        removeCallbacks(outlineRemover)
    }

    fun setAddRecipeBtnEnabled(enable: Boolean) {
        (binding.firstView as MaterialButton).isEnabled = enable
    }

    /**
     * Each call replaces the previous listener. Passing null keeps the button clickable, but the
     * click then does nothing.
     */
    fun setListeners(onAddRecipeClicked: (() -> Unit)?) {
        (binding.firstView as MaterialButton).setOnClickListener {
            onAddRecipeClicked?.invoke()
        }
    }

    companion object {
        const val DEFAULT_STYLE = 0
    }
}
