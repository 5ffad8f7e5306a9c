/*
 * Immutable snapshot pairing an EditLoadState with nullable ingredients, item id and error cause.
 */
package pl.obsalix.smaker.shopping.edit

import androidx.lifecycle.LiveData as m0_2

data class ViewState(
    val state: EditLoadState,
    val ingredients: m0_2<*>?,
    val itemId: Long?,
    val cause: Throwable?
)
