/*
 * Keeps the raw "exists" string and converts it through parseFieldValue into the Boolean exists
 * when cancel runs.
 */
package pl.obsalix.backend.api.pojo.account

import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2
import parsing.parseFieldValue
import pl.obsalix.backend.api.Cancelable

data class AIsUsernameExists(
    @a_2 @c_2("exists")
    private val rawExists: String? = null
) : Cancelable {
    var exists: Boolean = false
        private set

    override fun cancel() {
        // The !! turns a null parse result into a NullPointerException.
        exists = parseFieldValue(this, Boolean::class, AIsUsernameExists::rawExists, true)!!
    }
}
