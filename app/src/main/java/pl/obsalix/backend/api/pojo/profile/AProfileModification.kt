/*
 * Carries a profile change request: an optional avatar id and the names of fields to clear, which
 * default to none.
 */
package pl.obsalix.backend.api.pojo.profile

import com.google.gson.annotations.Expose as JsonField
import com.google.gson.annotations.SerializedName as JsonName

data class AProfileModification(
    @JsonName("avatarId")
    @JsonField
    val avatarId: Long?,
    @JsonName("toCleanFields")
    @JsonField
    val toCleanFields: List<String>
) {
    constructor(): this(null, listOf())
}
