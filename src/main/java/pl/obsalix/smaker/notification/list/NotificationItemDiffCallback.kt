/*
 * Compares list items for diffing: b needs full equality, while d needs only matching type and
 * key.
 */
package pl.obsalix.smaker.notification.list

internal object NotificationItemDiffCallback : androidx.recyclerview.widget.q_2<Item>() {
    override fun b(oldItem: Item, newItem: Item): Boolean = oldItem == newItem
    override fun d(oldItem: Item, newItem: Item): Boolean = oldItem.type == newItem.type && oldItem.key == newItem.key
}
