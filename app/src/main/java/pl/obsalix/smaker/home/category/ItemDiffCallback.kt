/*
 * areItemsTheSame compares whole items with data-class equality, while areContentsTheSame compares
 * only their keys. As a result, two items with equal keys count as unchanged content.
 */
package pl.obsalix.smaker.home.category

import androidx.recyclerview.widget.DiffUtil

internal object ItemDiffCallback : DiffUtil.ItemCallback<ListItem>() {
    override fun areItemsTheSame(oldItem: ListItem, newItem: ListItem): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: ListItem, newItem: ListItem): Boolean {
        return oldItem.key == newItem.key
    }
}
