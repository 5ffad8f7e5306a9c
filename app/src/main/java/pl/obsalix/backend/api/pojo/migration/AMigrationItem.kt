/*
 * Carries one migration entry whose raw JSON strings become a name and a numeric timestamp when
 * cancel() runs; name is taken from oldId and timestamp from newId.
 */
package pl.obsalix.backend.api.pojo.migration

import parsing.parseFieldValue

import com.google.gson.annotations.Expose as JsonField
import com.google.gson.annotations.SerializedName as JsonName

import pl.obsalix.backend.api.Cancelable

data class AMigrationItem(

    @field:JsonField
    @field:JsonName("oldId")
    private val rawOldId: String? = null,

    @field:JsonField
    @field:JsonName("newId")
    private val rawNewId: String? = null
) : Cancelable {

    // Converts the raw JSON fields into their typed values.
    override fun cancel() {
        name = parseFieldValue(this, String::class, AMigrationItem::rawOldId, true)!!
        // A null parse result leaves timestamp at 0.
        timestamp = parseFieldValue(this, Long::class, AMigrationItem::rawNewId, false) ?: 0L
    }

    var name: String = ""
        private set

    var timestamp: Long = 0L
        private set
}
