/*
 * A toolbar whose save button is enabled only when the edit state has something to save and no
 * save is running.
 */
package pl.obsalix.smaker.cookbooks.edit

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import pl.obsalix.smaker.databinding.ViewCookbookEditToolbarBinding

class CookBookEditToolbar(
    context: Context,
    attrs: AttributeSet
) : FrameLayout(context, attrs, 0) {

    val binding: ViewCookbookEditToolbarBinding = ViewCookbookEditToolbarBinding.inflate(LayoutInflater.from(context), this, true)

    fun setData(viewState: ViewState) {
        val isTitleProvided = viewState.titleToSave != null
        // Save stays disabled while saving, whatever the other values are. Otherwise it needs
        // either a title or at least one item queued for removal. For example, a null title with
        // no removals gives false.
        binding.save.isEnabled = !viewState.isSaving && (
                isTitleProvided || viewState.itemsToRemove.isNotEmpty()
                )
    }
}
