/*
 * Action pairing a newly built result entry with the search parameters that produced it.
 */
package pl.obsalix.smaker.search

import pl.obsalix.backend.pojo.search.SearchParameters
import pl.obsalix.smaker.search.result.ResultEntry

data class ResultLoadedSuccessful(val result: ResultEntry,
                                  val sp: SearchParameters
): Action()
