/*
 * Message for a save click on a recipe preview, which the view model forwards as a
 * ShowSaveDialogEffect.
 */
package pl.obsalix.smaker.latest

import app.util3.Messages
import pl.obsalix.backend.pojo.preview.recipe.RecipePreview

data class RecipeSaveClickEvent(val item: RecipePreview) : Messages() {
    override fun toString(): String = "RecipeSaveClick(item=$item)"
}
