/*
 * Shows one second-level recipe tag as a single bold checkbox. setData keeps the tag and copies
 * its name and checked flag into the checkbox. itemId reports the kept tag's id, and setListeners
 * forwards clicks, together with this view, to a callback.
 */
package app.views

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.widget.CheckBox
import android.widget.FrameLayout
import app.binding.ShoppingTileBinding
import home.items.ActionClickListener
import pl.obsalix.backend.pojo.content.recipe.create.RecipeTagSecondLevel
import pl.obsalix.smaker.R
import androidx.viewbinding.ViewBindings

class RecipeTagSecondLevelView(context: Context) : FrameLayout(context) {

    val binding: ShoppingTileBinding

    init {
        val root = LayoutInflater.from(context).inflate(R.layout.view_recipe_tag_second_level, this, false)
        addView(root)
        val checkBox = ViewBindings.findChildViewById<android.view.View>(root, R.id.checkBox) as CheckBox?
            ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(R.id.checkBox)
            )
        binding = ShoppingTileBinding(root as FrameLayout, checkBox, 22);
    }

    var recipeTag: RecipeTagSecondLevel? = null

    /**
     * Stays 0L until setData has received a non-null tag.
     */
    val itemId: Long
        get() = recipeTag?.tagId ?: 0L

    fun setChecked(isChecked: Boolean): Unit = with (binding) {
        (secondaryRoot as CheckBox).isChecked = isChecked
    }

    fun setData(recipeTag: RecipeTagSecondLevel?) {
        // A null tag is ignored: the previous tag and the checkbox's text and state stay as they
        // were.
        recipeTag?.let {
            this.recipeTag = it
            (binding.secondaryRoot as CheckBox).also { view ->
                view.isChecked = it.checked
                view.setTextAppearance(R.style.Font17)
                // Bold is applied after setTextAppearance because applying a style can reset the
                // typeface.
                view.setTypeface(view.typeface, Typeface.BOLD)
                view.text = it.name
            }
        }
    }

    fun setListeners(onItemCheck: (Long, Boolean) -> Unit) {
        binding.secondaryRoot.setOnClickListener(ActionClickListener(15, this, onItemCheck))
    }

}
