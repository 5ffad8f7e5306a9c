/*
 * Carries the text of a black section header and an optional background color resource as
 * article content.
 */
package app.content.text

import app.content2.ArticleContentData

data class BlackTextHeaderContentData(val text: String, val backgroundColor: Int?) : ArticleContentData
