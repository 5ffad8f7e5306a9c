/*
 * Data of the "see more comments" footer: the content id, whether its progress bar shows, and
 * whether more comments can be loaded.
 */
package app.content.footer

import app.content2.ArticleContentData

data class FooterModel(val id: Long, val loading: Boolean, val hasMoreComments: Boolean?) : ArticleContentData
