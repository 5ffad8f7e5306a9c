/*
 * Lets the sheet call the service search like a function, passing each result through mapResult
 * unchanged.
 */
package pl.obsalix.smaker.bottomsheet.content

import pl.obsalix.backend.SmakerService
import pl.obsalix.backend.utils.mapResult

/**
 * Searches with the given query, limited to 20 results; an empty query is sent as null.
 */
internal class SearchLambda {

    suspend operator fun invoke(query: String) =
        SmakerService.search(if (query.isEmpty()) null else query, 20).mapResult { it }
}
