/*
 * Read-only page handed to callers, with optional neighbouring page indexes.
 */
package pl.obsalix.backend.paging

data class Page(
    val items: List<LocalIdHolder>,
    val nextIndex: Int?,
    val previousIndex: Int?,
)
