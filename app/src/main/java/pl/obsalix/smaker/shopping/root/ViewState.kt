/*
 * Immutable snapshot the fragment renders: load state plus optional list, id and error.
 */
package pl.obsalix.smaker.shopping.root

import androidx.lifecycle.LiveData

data class ViewState(
    val state: SignInLoadState,
    val list: LiveData<List<Item>>? = null,
    val listId: Long? = null,
    val cause: Throwable? = null
)
