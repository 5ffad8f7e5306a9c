/*
 * Shows the button that copies the ingredients. The layout is inflated at construction, and it
 * must contain the button and two guidelines, or a NullPointerException names the first missing
 * view. Each bind installs a new ActionClickListener that carries the listener and the current
 * data. A click therefore always acts on the most recently bound item.
 */
package pl.obsalix.smaker.reader.content.item.ingredients

import home.items.ActionClickListener
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.lifecycle.LifecycleOwner
import app.binding.ButtonLayoutBinding
import app.content2.ArticleContentData
import app.content2.LifecycleFrameLayout
import ingredients.IngredientsCopyButtonContentData
import pl.obsalix.smaker.R
import pl.obsalix.smaker.reader.content.ContentCallback
import androidx.viewbinding.ViewBindings

class IngredientsCopyButtonContentView(context: Context, attrs: AttributeSet?) :
    LifecycleFrameLayout(context, attrs, 0) {

    override fun bind(
        data: ArticleContentData,
        eventListener: ContentCallback,
        lifecycleOwner: LifecycleOwner
    ) {
        // Throws ClassCastException unless the caller passes IngredientsCopyButtonContentData.
        data as IngredientsCopyButtonContentData

        // The listener is replaced on every bind, so a recycled view never keeps the previous
        // item's data.
        binding.button.setOnClickListener(
            ActionClickListener(
                2,
                eventListener,
                data
            )
        )
    }

    private val binding: ButtonLayoutBinding = LayoutInflater.from(context)
        .inflate(R.layout.view_content_copy_button_ingredients, this, false)
        .let { view ->
            addView(view)
            // Tracks the view being looked up, so a missing one can be reported by name.
            var id = R.id.copyButton
            val copyButton = ViewBindings.findChildViewById<Button>(view, id)
            if (copyButton != null) {
                id = R.id.endLine
                // The guidelines only have to exist. The binding keeps just the root and the
                // button.
                if (ViewBindings.findChildViewById<Guideline>(view, id) != null) {
                    id = R.id.startLine
                    if (ViewBindings.findChildViewById<Guideline>(view, id) != null) {
                        return@let ButtonLayoutBinding(view as ConstraintLayout, copyButton)
                    }
                }
            }
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
