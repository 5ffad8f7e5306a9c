/*
 * Wraps one ArticleItem as article content data for a report button.
 */
package app.report

import app.article.ArticleItem
import app.content2.ArticleContentData

data class ReportContentButtonData(val content: ArticleItem) : ArticleContentData
