/*
 * Tells DiffUtil that two entries are the same item when their lazily created views are equal,
 * which forces both lazies. Contents match when the entries themselves are equal.
 */
package pl.obsalix.smaker.articles

import androidx.recyclerview.widget.DiffUtil

internal object ArticleDiffCallback : DiffUtil.ItemCallback<AdapterItem>() {
    override fun areItemsTheSame(oldItem: AdapterItem, newItem: AdapterItem): Boolean {
        return oldItem.viewLazy.value == newItem.viewLazy.value
    }

    override fun areContentsTheSame(oldItem: AdapterItem, newItem: AdapterItem): Boolean {
        return oldItem == newItem
    }
}
