/*
 * Holds one shared reference to ARecipe's rawRecommendedRecipes property, reused wherever needed.
 */
package recipe.fields

import pl.obsalix.backend.api.pojo.content.recipe.ARecipe

object RawRecommendedRecipesProperty {
    val instance = ARecipe::rawRecommendedRecipes
}
