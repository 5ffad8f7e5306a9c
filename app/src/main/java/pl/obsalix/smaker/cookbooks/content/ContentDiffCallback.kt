/*
 * Tells the paging adapter how to diff list items. Identity is type plus localId, and content is
 * data-class equality.
 */
package pl.obsalix.smaker.cookbooks.content

import androidx.recyclerview.widget.DiffUtil

object ContentDiffCallback : DiffUtil.ItemCallback<Item>() {

    /**
     * A header and a tile that share a localId still count as different items.
     */
    override fun areItemsTheSame(oldItem: Item, newItem: Item): Boolean = oldItem.type == newItem.type && oldItem.localId == newItem.localId

    override fun areContentsTheSame(oldItem: Item, newItem: Item): Boolean = oldItem == newItem
}
