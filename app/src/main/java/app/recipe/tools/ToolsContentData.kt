/*
 * Carries the names of a recipe's tools as article content.
 */
package app.recipe.tools

import app.content2.ArticleContentData

data class ToolsContentData(val items: List<String>) : ArticleContentData
