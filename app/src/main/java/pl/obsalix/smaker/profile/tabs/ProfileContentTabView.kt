/*
 * A custom layout that inflates its tab layout, attaches it as a child and builds a binding around
 * the inflated root and its recycler view during construction. isInitialized starts false and is
 * left for callers to set.
 */
package pl.obsalix.smaker.profile.tabs

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleObserver as c0_2
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.ShoppingTileBinding
import pl.obsalix.smaker.R

class ProfileContentTabView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0), c0_2 {

    val binding: ShoppingTileBinding
    var isInitialized: Boolean = false

    init {
        // attachToRoot is false, so the inflated root itself is returned for the cast below, and
        // addView attaches it manually.
        val root = LayoutInflater.from(context).inflate(R.layout.view_profile_content_tab, this, false)
        addView(root)
        // Construction fails at once, naming the missing resource, if the layout has no recycler
        // view with this id.
        val recyclerView: RecyclerView =
            ViewBindings.findChildViewById(root, R.id.recyclerView) ?: throw NullPointerException(
                "Missing required view with ID: ${root.resources.getResourceName(
                    R.id.recyclerView
                )}"
            )
        binding = ShoppingTileBinding(
            root as ConstraintLayout,
            recyclerView,
            20
        )
    }
}
