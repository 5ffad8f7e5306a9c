/*
 * Compares profile list rows for DiffUtil: a row is the same when type and localId match, and
 * unchanged when ContentItem equality holds.
 */
package app.profile.content

import androidx.recyclerview.widget.DiffUtil

object ItemDiffCallback : DiffUtil.ItemCallback<ContentItem>() {

    override fun areItemsTheSame(
        oldItem: ContentItem,
        newItem: ContentItem,
    ): Boolean {
        return oldItem.type == newItem.type && oldItem.localId == newItem.localId
    }

    override fun areContentsTheSame(
        oldItem: ContentItem,
        newItem: ContentItem,
    ): Boolean {
        return oldItem == newItem
    }

}
