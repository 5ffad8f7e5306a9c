/*
 * Home page entry pairing a section with its data.
 */
package pl.obsalix.smaker.home

data class Item(val type: HomeSection, val data: Any?) {
    /**
     * Computed from data on first access and then reused. Because it is declared in the body, it
     * is not part of data class equality.
     */
    val stableId = lazy { stableIdOf(data) }
}
