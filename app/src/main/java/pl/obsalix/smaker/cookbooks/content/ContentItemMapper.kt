/*
 * Wraps a content preview in a list item of type ContentItem for the paged list.
 */
package pl.obsalix.smaker.cookbooks.content

import pl.obsalix.backend.pojo.preview.ContentPreview

class ContentItemMapper {

    suspend operator fun invoke(preview: ContentPreview) : Item =
        Item(ContentItemType.ContentItem, preview)
}
