/*
 * Carries one ingredient group as article content: name, untyped ingredients, optional index and
 * highlight.
 */
package ingredients

import app.content2.ArticleContentData
import assistant2.AssistantHighlightData

data class IngredientsContentData(val groupName: String, val ingredients: List<*>, val groupIndex: Int?, val assistantHighLightData: AssistantHighlightData?) :
    ArticleContentData
