/*
 * Read-only page handed to callers, with optional neighbouring page indexes.
 */
package pl.obsalix.backend.paging

data class Page<T>(
    val items: List<T>,
    val nextIndex: Int?,
    val previousIndex: Int?,
)
