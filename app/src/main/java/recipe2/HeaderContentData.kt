/*
 * Bundles a recipe preview with an optional recipe and assistant highlight as one
 * ArticleContentData item.
 */
package recipe2

import app.content2.ArticleContentData
import pl.obsalix.backend.pojo.content.recipe.Recipe
import assistant2.AssistantHighlightData
import pl.obsalix.backend.pojo.preview.recipe.RecipePreview

data class HeaderContentData(
    val recipePreview: RecipePreview,
    val recipe: Recipe?,
    val assistantHighLightData: AssistantHighlightData?
) : ArticleContentData
