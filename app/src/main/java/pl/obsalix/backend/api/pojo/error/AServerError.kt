/*
 * Holds a server error as two raw strings and exposes them as a numeric code and a message once
 * cancel() has run; until then both stay null. Equality, hashing and toString rest on the raw
 * strings only.
 */
package pl.obsalix.backend.api.pojo.error

import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2
import parsing.parseFieldValue
import pl.obsalix.backend.api.Cancelable

internal class AServerError : Cancelable {

    @a_2
    @c_2("code")
    private val rawCode: String? = null

    @a_2
    @c_2("message")
    private val rawMessage: String? = null

    var code: Int? = null
    var message: String? = null

    // Maps the raw JSON fields to parsed values; both are optional.
    override fun cancel() {
        // The raw code is a string parsed as Int. The result is not force-unwrapped, so a null
        // result simply leaves code null.
        code = parseFieldValue(Int::class, AServerError::rawCode, false)
        message = parseFieldValue(String::class, AServerError::rawMessage, false)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is AServerError) {
            return false
        }
        if (rawCode != other.rawCode) {
            return false
        }
        return rawMessage == other.rawMessage
    }

    override fun hashCode(): Int {
        var result = rawCode?.hashCode() ?: 0
        result = 31 * result + (rawMessage?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "AServerError(rawCode=$rawCode, rawMessage=$rawMessage)"
    }
}
