/*
 * Diffs edit list items: contents are the same only when the whole ListItem is equal, items when
 * type and localId match.
 */
package pl.obsalix.smaker.cookbooks.edit

import androidx.recyclerview.widget.DiffUtil

internal object CookBookEditDiffCallback : DiffUtil.ItemCallback<ListItem>() {

  override fun areContentsTheSame(oldItem: ListItem, newItem: ListItem): Boolean =
    oldItem == newItem

  override fun areItemsTheSame(oldItem: ListItem, newItem: ListItem): Boolean =
    oldItem.type == newItem.type
      && oldItem.localId == newItem.localId

}
