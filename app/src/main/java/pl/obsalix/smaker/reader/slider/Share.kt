/*
 * SliderEvent carrying the ArticleItem whose content should be shared.
 */
package pl.obsalix.smaker.reader.slider

import app.article.ArticleItem

data class Share(val content: ArticleItem) : SliderEvent()
