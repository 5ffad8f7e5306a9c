/*
 * Gson-mapped payload that carries an AbuseType under the key reason and a nullable text under the
 * key message.
 */
package pl.obsalix.backend.api.pojo.abuse

import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

import pl.obsalix.backend.pojo.abuse.AbuseType

internal data class AAbuseCreate(
        @a_2 @c_2("reason") private val reason: AbuseType,
        @a_2 @c_2("message") private val message: String?
)
