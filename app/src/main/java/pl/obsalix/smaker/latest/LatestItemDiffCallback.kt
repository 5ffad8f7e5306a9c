/*
 * Two list items count as the same entry when type and localId match (d), and as unchanged only
 * when they are fully equal (b).
 */
package pl.obsalix.smaker.latest

import androidx.recyclerview.widget.DiffUtil

internal object LatestItemDiffCallback : DiffUtil.ItemCallback<ListItem>() {
    override fun areItemsTheSame(oldItem: ListItem, newItem: ListItem) =
        oldItem.type == newItem.type && oldItem.localId == newItem.localId

    override fun areContentsTheSame(oldItem: ListItem, newItem: ListItem) =
        oldItem == newItem
}
