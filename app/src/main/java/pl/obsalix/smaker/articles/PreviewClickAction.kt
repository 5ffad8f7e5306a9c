/*
 * Function object that forwards a tile's click to the adapter's listeners and adds the category
 * name from the adapter's config for opens.
 */
package pl.obsalix.smaker.articles

import pl.obsalix.backend.pojo.preview.ContentPreview
import pl.obsalix.backend.pojo.preview.article.ArticlePreview

// Kind 0 opens the article, any other kind saves it.
internal class PreviewClickAction(
    private val callbacks: ContentPagingAdapter,
    private val kind: Int,
) : (ContentPreview) -> Unit {
    override fun invoke(preview: ContentPreview) {
        when (kind) {
            0 -> {
                (callbacks.listeners as ArticlesItemListeners).onArticleClick(
                    preview as ArticlePreview,
                    (callbacks.config as ArticlesAdapterConfig).articleCategoryName
                )
            }
            else -> {
                // Both branches cast to ArticlePreview, so any other ContentPreview throws
                // ClassCastException.
                (callbacks.listeners as ArticlesItemListeners).onArticleSaveClick(preview as ArticlePreview)
            }
        }
    }
}
