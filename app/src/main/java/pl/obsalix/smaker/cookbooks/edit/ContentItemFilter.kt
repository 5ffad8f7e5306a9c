/*
 * Predicate for paging filters that keeps every non-content row and drops content rows whose
 * ContentPreview is queued in viewState.itemsToRemove.
 */
package pl.obsalix.smaker.cookbooks.edit

import pl.obsalix.backend.pojo.preview.ContentPreview

class ContentItemFilter(private val viewState: ViewState) {
    operator fun invoke(item: ListItem): Boolean {
        return if (item.type == EditItemType.ContentItem) {
            // The cast assumes a ContentItem row always carries a ContentPreview; any other
            // payload throws ClassCastException here.
            item.data as ContentPreview !in viewState.itemsToRemove
        } else {
            true
        }
    }
}
