/*
 * Carries a header string resource id, optional top padding and optional extra text as article
 * content.
 */
package app.content.header

import app.content2.ArticleContentData

data class DoubleColorTextHeaderContentData(
    val stringResource: Int,
    val paddingTop: Int?,
    val additionalText: String?
) : ArticleContentData
