/*
 * Wraps recipe previews; hasRecipes is computed once, at construction.
 */
package app.recipes

import pl.obsalix.backend.pojo.preview.recipe.RecipePreview

data class LatestRecipePreviewsList(
    val recipes: List<RecipePreview>
) {
    val hasRecipes = recipes.isNotEmpty()
}
