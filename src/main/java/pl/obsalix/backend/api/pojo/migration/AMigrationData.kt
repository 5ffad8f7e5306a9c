/*
 * Holds the list of URL strings read from the JSON field urls.
 */
package pl.obsalix.backend.api.pojo.migration

import serialization.JsonField
import serialization.JsonName

data class AMigrationData(
	@field:JsonField
	@field:JsonName("urls")
	private val urls: List<String>
)
