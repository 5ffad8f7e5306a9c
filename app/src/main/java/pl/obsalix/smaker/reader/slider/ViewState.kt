/*
 * Immutable snapshot of the slider screen: database result, shimmer flag, current item, and
 * previews grouped as loading, loaded, failed or adult-only.
 */
package pl.obsalix.smaker.reader.slider

import app.article.ArticleItem
import pl.obsalix.backend.pojo.preview.ContentPreview

data class ViewState(
    val result: DatabaseHolder?,
    val shimmer: Boolean,
    val currentSliderAdapterItem: ContentPreviewItem?,
    val loadingContent: ContentPreview?,
    val loadedContents: Set<ArticleItem>,
    val errorContents: Set<ContentPreview>,
    val adultOnlyContents: Set<ContentPreview>,
)
