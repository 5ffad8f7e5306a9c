/*
 * Data of the reader's web-view item: the address of the page it shows.
 */
package webcontent

import app.content2.ArticleContentData

data class WebViewContentData(val url: String) : ArticleContentData
