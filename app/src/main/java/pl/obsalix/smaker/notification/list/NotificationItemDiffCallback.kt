/*
 * Compares list items for diffing: contents need full equality, while items need only matching type and
 * key.
 */
package pl.obsalix.smaker.notification.list

internal object NotificationItemDiffCallback : androidx.recyclerview.widget.DiffUtil.ItemCallback<Item>() {
    override fun areContentsTheSame(oldItem: Item, newItem: Item): Boolean = oldItem == newItem
    override fun areItemsTheSame(oldItem: Item, newItem: Item): Boolean = oldItem.type == newItem.type && oldItem.key == newItem.key
}
