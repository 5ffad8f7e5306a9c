/*
 * Article content item for an embedded web video, label shown by default.
 */
package app.content

import app.content2.ArticleContentData

data class WebVideoContentData(val embedApiUrl: String, val showLabel: Boolean = true) : ArticleContentData
