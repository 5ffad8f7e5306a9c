/*
 * Wraps an article preview as the header item of article content.
 */
package app.article.header

import app.content2.ArticleContentData
import pl.obsalix.backend.pojo.preview.article.ArticlePreview

data class ArticleHeaderContentData(val preview: ArticlePreview) : ArticleContentData
