/*
 * Same editing flow as TextChangeHandler but owned by AddRecipeOcrView: each typed title or
 * description becomes a new copy in the owner and the inner view, then goes to the holder's
 * listener.
 */
package app.recipe.ocr

import android.text.Editable
import pl.obsalix.smaker.recipe.add.baseinformation.AddRecipeBaseInformationHolder
import pl.obsalix.smaker.recipe.add.baseinformation.AddRecipeBaseInformationView

class HostTextChangeHandler(
    private val owner: AddRecipeOcrView,
    private val view: AddRecipeBaseInformationView,
    private val holder: AddRecipeBaseInformationHolder,
    private val kind: Int
) : (Editable?) -> Unit {

    /**
     * Only TITLE edits the title; any other kind edits the description.
     */
    override fun invoke(p1: Editable?) {
        when (kind) {
            TITLE -> invokeTitle(p1.toString())
            else -> invokeDescription(p1.toString())
        }
    }

    private fun invokeTitle(title: String) {
        val information = owner.currentData!!.copy(title = title)
        owner.currentData = information
        view.currentData = information
        // The listener receives the owner's copy, which is the one just stored; a null
        // owner.currentData throws before this point.
        holder.baseInformationListeners.onBasicInformationChange.invoke(owner.currentData!!)
    }

    private fun invokeDescription(description: String) {
        val information = owner.currentData!!.copy(description = description)
        owner.currentData = information
        view.currentData = information
        holder.baseInformationListeners.onBasicInformationChange.invoke(owner.currentData!!)
    }

    companion object {
        const val TITLE = 0
        const val DESCRIPTION = 1
    }
}
