/*
 * Gson-mapped payload holding one non-null string under the key message.
 */
package pl.obsalix.backend.api.pojo.chat

import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

internal data class AChatMessageCreate(
        @a_2 @c_2("message") private val message: String
)
