/*
 * SliderState for a finished load: the ArticleItem, its ContentPreview, and whether adult-only
 * content was shown.
 */
package pl.obsalix.smaker.reader.slider

import app.article.ArticleItem
import pl.obsalix.backend.pojo.preview.ContentPreview

data class ContentLoaded(val content: ArticleItem, val contentPreview: ContentPreview, val isAdultOnlyShowed: Boolean) : SliderState()
