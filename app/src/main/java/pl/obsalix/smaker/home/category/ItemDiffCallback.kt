/*
 * areItemsTheSame matches items on their keys, while areContentsTheSame compares whole items with
 * data-class equality, so an item whose data changed under the same key is redrawn.
 */
package pl.obsalix.smaker.home.category

import androidx.recyclerview.widget.DiffUtil

internal object ItemDiffCallback : DiffUtil.ItemCallback<ListItem>() {
    override fun areItemsTheSame(oldItem: ListItem, newItem: ListItem): Boolean {
        return oldItem.key == newItem.key
    }

    override fun areContentsTheSame(oldItem: ListItem, newItem: ListItem): Boolean {
        return oldItem == newItem
    }
}
