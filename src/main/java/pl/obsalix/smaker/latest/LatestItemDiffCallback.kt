/*
 * Two list items count as the same entry when type and localId match (d), and as unchanged only
 * when they are fully equal (b).
 */
package pl.obsalix.smaker.latest

import androidx.recyclerview.widget.q_2

internal object LatestItemDiffCallback : q_2<ListItem>() {
    override fun d(oldItem: ListItem, newItem: ListItem) =
        oldItem.type == newItem.type && oldItem.localId == newItem.localId

    override fun b(oldItem: ListItem, newItem: ListItem) =
        oldItem == newItem
}
