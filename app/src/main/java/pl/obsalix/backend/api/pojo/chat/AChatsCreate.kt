/*
 * Gson-mapped payload that lists the target user ids under userIds, along with one required
 * message string.
 */
package pl.obsalix.backend.api.pojo.chat

import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

internal data class AChatsCreate(
        @a_2 @c_2("userIds") private val userIds: List<Long>,
        @a_2 @c_2("message") private val message: String
)
