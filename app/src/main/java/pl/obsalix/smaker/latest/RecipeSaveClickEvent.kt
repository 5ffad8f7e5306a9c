/*
 * Message for a save click on a recipe preview, which the view model forwards as a
 * ShowSaveDialogEffect.
 */
package pl.obsalix.smaker.latest

import pl.obsalix.backend.pojo.preview.recipe.RecipePreview

data class RecipeSaveClickEvent(val item: RecipePreview) : LatestRecipesEvent() {
    override fun toString(): String = "RecipeSaveClick(item=$item)"
}
