/*
 * Tells DiffUtil that two entries are the same item when their lazily computed keys are equal,
 * which forces both lazies. Contents match when the entries themselves are equal.
 */
package pl.obsalix.smaker.articles

import androidx.recyclerview.widget.DiffUtil

internal object ArticleDiffCallback : DiffUtil.ItemCallback<AdapterItem<Any?>>() {
    override fun areItemsTheSame(oldItem: AdapterItem<Any?>, newItem: AdapterItem<Any?>): Boolean {
        return oldItem.key == newItem.key
    }

    override fun areContentsTheSame(oldItem: AdapterItem<Any?>, newItem: AdapterItem<Any?>): Boolean {
        return oldItem == newItem
    }
}
