/*
 * Tells the paging adapter which list items match and whether they changed: items match on full
 * type and localId, contents on full equality.
 */
package pl.obsalix.smaker.occasional

import androidx.recyclerview.widget.DiffUtil

object ItemDiffCallback: DiffUtil.ItemCallback<ListItem>() {
    override fun areItemsTheSame(oldItem: ListItem, newItem: ListItem): Boolean
        = oldItem.type == newItem.type && oldItem.localId == newItem.localId

    override fun areContentsTheSame(oldItem: ListItem, newItem: ListItem): Boolean
        = oldItem == newItem
}
