/*
 * Pairs a home feed tile's content type with its untyped data.
 */
package app.home.holders

import pl.obsalix.smaker.search.result.SearchResultInvoker

/**
 * Home feed current tile data
 *
 * @param type see [ContentType2]
 * @param data typed data bundle
 */
data class HomeItem(val type: ContentType2, val data: Any?) {
    /**
     * Declared in the body, so equals, hashCode and copy ignore it; each instance builds its own.
     */
    val delegate = lazy(SearchResultInvoker(this, 2))
}
