/*
 * Mutable holder for an anchor item, which starts as null.
 */
package pl.obsalix.backend.paging

data class SharedData(
    var anchorItem: LocalIdHolder? = null
)
