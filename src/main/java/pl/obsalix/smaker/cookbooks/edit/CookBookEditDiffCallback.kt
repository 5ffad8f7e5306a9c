/*
 * Diffs edit list items: b treats items as equal only when the whole ListItem is equal, d when
 * type and localId match.
 */
package pl.obsalix.smaker.cookbooks.edit

import androidx.recyclerview.widget.DiffUtil

internal object CookBookEditDiffCallback : DiffUtil.ItemCallback<ListItem>() {

  override fun b(oldItem: ListItem, newItem: ListItem): Boolean =
    oldItem == newItem

  override fun d(oldItem: ListItem, newItem: ListItem): Boolean =
    oldItem.type == newItem.type
      && oldItem.localId == newItem.localId

}
