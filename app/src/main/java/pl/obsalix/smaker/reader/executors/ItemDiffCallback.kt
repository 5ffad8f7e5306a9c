/*
 * Treats rows with equal names as the same row, and redraws a row only when its type or user
 * changed.
 */
package pl.obsalix.smaker.reader.executors

import androidx.recyclerview.widget.DiffUtil

object ItemDiffCallback: DiffUtil.ItemCallback<Item>() {

    override fun areItemsTheSame(oldItem: Item, newItem: Item) = oldItem.name == newItem.name

    override fun areContentsTheSame(oldItem: Item, newItem: Item) = oldItem == newItem
}
