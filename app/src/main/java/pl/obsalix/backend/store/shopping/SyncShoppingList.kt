/*
 * Immutable, identifiable snapshot of a list holding an id, creation time and title. The generated
 * equals still compares all three fields, so values that are equal also get equal hashes from the
 * custom hashCode.
 */
package pl.obsalix.backend.store.shopping

import pl.obsalix.backend.utils.Identifiable

data class SyncShoppingList(
    override val id: Long,
    val creationTime: Long,
    val title: String,
) : Identifiable {
    // Hash and text form follow the order id, title, creationTime.
    override fun hashCode(): Int =
        (id.hashCode() * 31 + title.hashCode()) * 31 + creationTime.hashCode()

    override fun toString(): String =
        "SyncShoppingList(id=$id, title=$title, creationTime=$creationTime)"
}
