/*
 * Queries SmakerService.searchCookbooks with the pattern and 20, then maps the reply through
 * BackendUtils.mapResult.
 */
package pl.obsalix.smaker.bottomsheet.content

import pl.obsalix.backend.SmakerService
import pl.obsalix.backend.utils.BackendUtils

internal class SearchCookbookNamesJob : suspend (String) -> Any? {
	override suspend fun invoke(pattern: String): Any? {
		// An empty pattern is sent as null.
		val names = SmakerService.searchCookbooks(pattern.takeIf { it.isNotEmpty() }, 20)
		return with(BackendUtils) { names.mapResult(BindingFactory<Any?>(3)) }
	}
}
