/*
 * Tells the paging adapter when two result rows are the same entry and when a row must be redrawn.
 */
package pl.obsalix.smaker.search.result

import androidx.recyclerview.widget.DiffUtil

object ItemDiffCallback : DiffUtil.ItemCallback<SearchResultItem>() {

    override fun areItemsTheSame(oldItem: SearchResultItem, newItem: SearchResultItem): Boolean {
        // Header and ad rows have fixed keys, so any two of the same type match; content rows
        // match on localId.
        return oldItem.type == newItem.type && oldItem.key == newItem.key
    }

    override fun areContentsTheSame(oldItem: SearchResultItem, newItem: SearchResultItem): Boolean {
        // Data class equality, which compares both type and data.
        return oldItem == newItem
    }
}
