/*
 * Compares slider items by casting both to ContentPreviewItem: b needs full equality, d matching
 * ids, and any other item type throws ClassCastException.
 */
package pl.obsalix.smaker.reader.slider

import androidx.recyclerview.widget.DiffUtil

object RecipeSection : DiffUtil.ItemCallback<Any>() {
    override fun areContentsTheSame(oldItem: Any, newItem: Any) =
        (oldItem as ContentPreviewItem) == (newItem as ContentPreviewItem)

    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        val old = oldItem as ContentPreviewItem
        val new = newItem as ContentPreviewItem
        return old.id == new.id && EmptyEvent.instance == EmptyEvent.instance
    }
}
