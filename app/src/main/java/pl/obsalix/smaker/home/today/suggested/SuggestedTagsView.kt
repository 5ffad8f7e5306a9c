/*
 * Hosts the suggested-tags layout and fails at construction with a NullPointerException naming
 * suggestedTagsLayout if that FlexboxLayout is absent. The root must be a ConstraintLayout for the
 * binding cast. setData clears every child of the binding's secondaryRoot, which must be a
 * FlexboxLayout or the cast throws.
 */
package pl.obsalix.smaker.home.today.suggested

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.ShoppingTileBinding
import com.google.android.flexbox.FlexboxLayout
import pl.obsalix.smaker.R
import items2.ItemListData
import androidx.viewbinding.ViewBindings

class SuggestedTagsView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    val binding: ShoppingTileBinding

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.view_suggested_tags, this, false)
        addView(view)
        val layout = ViewBindings.findChildViewById(view, R.id.suggestedTagsLayout) as FlexboxLayout?
        if (layout == null) {
            val resourceName = view.resources.getResourceName(R.id.suggestedTagsLayout)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        binding = ShoppingTileBinding(view as ConstraintLayout, layout, 26)
    }

    fun setData(data: ItemListData) = with(binding) {
        (secondaryRoot as FlexboxLayout).removeAllViews()
    }
}
