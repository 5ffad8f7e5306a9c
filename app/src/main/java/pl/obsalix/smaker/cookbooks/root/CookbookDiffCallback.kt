/*
 * Compares cookbook list rows using two rules, one based on full equality and one based on row
 * identity.
 */
package pl.obsalix.smaker.cookbooks.root

import androidx.recyclerview.widget.DiffUtil

object CookbookDiffCallback : DiffUtil.ItemCallback<CookbookListItem>() {

    override fun areContentsTheSame(oldItem: CookbookListItem, newItem: CookbookListItem): Boolean =
            oldItem == newItem

    /**
     * Rows with the same tile type and cookbook id match, even when their other data differs.
     */
    override fun areItemsTheSame(oldItem: CookbookListItem, newItem: CookbookListItem): Boolean =
            oldItem.type == newItem.type &&
            oldItem.cookbookId == newItem.cookbookId
}
