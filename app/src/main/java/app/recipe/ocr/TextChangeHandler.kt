/*
 * Applies typed title or description text to AddRecipeView's data, mirrors the copy into the
 * base-information view, and reports it to the holder's listener.
 */
package app.recipe.ocr

import android.text.Editable
import pl.obsalix.smaker.recipe.add.baseinformation.AddRecipeBaseInformationHolder
import pl.obsalix.smaker.recipe.add.baseinformation.AddRecipeBaseInformationView

class TextChangeHandler(
    private val owner: AddRecipeView,
    private val view: AddRecipeBaseInformationView,
    private val holder: AddRecipeBaseInformationHolder,
    private val kind: Int
) : (Editable?) -> Unit {

    /**
     * TITLE selects the title; every other kind, DESCRIPTION included, edits the description.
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
        // Both views receive the same copy, so their data cannot diverge after an edit.
        view.currentData = information
        // Throws if owner.currentData is null; AddRecipeView sets it before it creates these
        // handlers.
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
