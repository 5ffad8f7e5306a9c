/*
 * A shopping-list item's id, name and checked state, with the check time.
 */
package pl.obsalix.backend.store.shopping

import pl.obsalix.backend.utils.Identifiable

data class SyncShoppingListItem(
    override val id: Long,
    val name: String,
    val checked: Boolean,
    val checkedModificationTime: Long
) : Identifiable
