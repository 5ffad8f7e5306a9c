/*
 * A page of items with an item count and an optional next key.
 */
package pl.obsalix.backend.paging

interface PagingPage<T> {
    val nextKey: Int?
    val itemCount: Int
    val items: List<T>
}
