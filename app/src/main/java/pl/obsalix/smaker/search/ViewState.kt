/*
 * Immutable search screen state holding the active parameters, home data and result entry, each
 * null by default.
 */
package pl.obsalix.smaker.search

import app.home.HomeData
import pl.obsalix.backend.pojo.search.SearchParameters
import pl.obsalix.smaker.search.result.ResultEntry

data class ViewState(
    val searchParameters: SearchParameters? = null,
    val home: HomeData? = null,
    val result: ResultEntry? = null
)
