/*
 * Message for a clicked recipe preview; the view model turns it into a navigation effect that also
 * carries the current item count.
 */
package pl.obsalix.smaker.latest

import pl.obsalix.backend.pojo.preview.recipe.RecipePreview

data class RecipeClickEvent(val item: RecipePreview) : LatestRecipesEvent() {
    override fun toString(): String = "RecipeClick(item=$item)"
}
