/*
 * Holds the list of URL strings read from the JSON field urls.
 */
package pl.obsalix.backend.api.pojo.migration

import com.google.gson.annotations.Expose as JsonField
import com.google.gson.annotations.SerializedName as JsonName

data class AMigrationData(
	@field:JsonField
	@field:JsonName("urls")
	private val urls: List<String>
)
