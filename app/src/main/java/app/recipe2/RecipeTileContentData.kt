/*
 * Carries a recipe tile's content id, preview and optional bottom margin as article content.
 */
package app.recipe2

import app.content2.ArticleContentData
import pl.obsalix.backend.pojo.preview.ContentPreview

data class RecipeTileContentData(
    val contentId: Long,
    val contentPreview: ContentPreview,
    val marginBottom: Int?
) : ArticleContentData
