/*
 * Diff callback of the slider's pages: a page is the same item when id and preview type match,
 * and unchanged when the whole item is equal.
 */
package pl.obsalix.smaker.reader.slider

import androidx.recyclerview.widget.DiffUtil

object SliderItemDiffCallback : DiffUtil.ItemCallback<ContentPreviewItem>() {
    override fun areItemsTheSame(oldItem: ContentPreviewItem, newItem: ContentPreviewItem): Boolean =
        oldItem.id == newItem.id && oldItem.preview.type == newItem.preview.type

    override fun areContentsTheSame(oldItem: ContentPreviewItem, newItem: ContentPreviewItem): Boolean =
        oldItem == newItem
}
