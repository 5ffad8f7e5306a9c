/*
 * Wraps a failed create, rename or clear; listId is null on create.
 */
package pl.obsalix.smaker.shopping.root


internal data class Error(
    val cause: Throwable,
    val listId: Long?,
) : RootChange()
