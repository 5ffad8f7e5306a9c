/*
 * Holds one second-level recipe tag as raw strings and converts them to tagId, tagName and checked
 * when cancel runs; tagName is lateinit until then.
 */
package pl.obsalix.backend.api.pojo.content.recipe.create

import parsing.parseFieldValue

import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

import pl.obsalix.backend.api.Cancelable

data class ARecipeTagSecondLevel(
    @c_2("id") @a_2 private val rawId: String? = null,
    @c_2("name") @a_2 private val rawName: String? = null,
    @c_2("checked") @a_2 private val rawChecked: String? = null
) : Cancelable {
    var tagId: Long = 0; private set
    lateinit var tagName: String; private set
    var checked: Boolean = false; private set

    // Converts the raw JSON values into typed fields.
    override fun cancel() {
        // If parseFieldValue yields null for the id, !! makes cancel throw.
        tagId = parseFieldValue(this, Long::class, ARecipeTagSecondLevel::rawId, true)!!
        tagName = parseFieldValue(this, String::class, ARecipeTagSecondLevel::rawName, false) ?: ""
        // A null result leaves checked false, the same as its initial value.
        checked = parseFieldValue(this, Boolean::class, ARecipeTagSecondLevel::rawChecked, false) ?: false
    }
}
