/*
 * Carries the label of the reader's sponsor section as article content.
 */
package app.content.sponsored

import app.content2.ArticleContentData
import content.ContentLabel

data class SponsoredContentData(val label: ContentLabel) : ArticleContentData
