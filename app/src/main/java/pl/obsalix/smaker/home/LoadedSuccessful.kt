/*
 * Carries loaded HomeData to HomeReducer; equality compares only data.
 */
package pl.obsalix.smaker.home

internal data class LoadedSuccessful(
    val data: HomeData,
) : ViewEvent()
