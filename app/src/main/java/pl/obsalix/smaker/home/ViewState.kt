/*
 * Snapshot pairing a HomeLoadState with an optional failure cause and optional HomeData.
 */
package pl.obsalix.smaker.home

data class ViewState(
    val state: HomeLoadState,
    val cause: Throwable?,
    val data: HomeData?,
)
