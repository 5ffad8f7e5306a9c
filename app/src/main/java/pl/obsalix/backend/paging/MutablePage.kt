/*
 * Editable cache entry whose items change in place while neighbour indexes stay fixed.
 */
package pl.obsalix.backend.paging

data class MutablePage<T>(
    val items: ArrayList<T>,
    val nextIndex: Int?,
    val previousIndex: Int?
)
