/*
 * Lets DiffUtil match gallery rows by their derived key, and redraw a row only when its type or
 * data no longer equals the old one.
 */
package pl.obsalix.smaker.reader.gallery

import androidx.recyclerview.widget.DiffUtil

object GalleryItemDiffCallback : DiffUtil.ItemCallback<GalleryItem>() {
    override fun areItemsTheSame(
        oldItem: GalleryItem,
        newItem: GalleryItem
    ): Boolean {
        return oldItem.key == newItem.key
    }

    override fun areContentsTheSame(
        oldItem: GalleryItem,
        newItem: GalleryItem
    ): Boolean {
        return oldItem == newItem
    }
}
