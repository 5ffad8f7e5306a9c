/*
 * Bundles one preparation step with its position number, the recipe preview it belongs to, and
 * optional assistant highlight data as one piece of article content.
 */
package app.recipe.steps

import assistant2.AssistantHighlightData
import app.content2.ArticleContentData
import pl.obsalix.backend.pojo.content.PreparationStep
import pl.obsalix.backend.pojo.preview.recipe.RecipePreview

data class StepsContentData(
    val stepNumber: Int,
    val step: PreparationStep,
    val recipe: RecipePreview,
    val assistantHighLightData: AssistantHighlightData?
) : ArticleContentData
