/*
 * Holds a top-level recipe tag as raw strings with its second-level tags, and fills typed tagId,
 * tagName and tagItems when cancel runs; reading tagName or tagItems before that throws, as they
 * are lateinit.
 */
package pl.obsalix.backend.api.pojo.content.recipe.create

import parsing.parseFieldValue
import parsing.filterValidItems

import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

import pl.obsalix.backend.api.Cancelable

data class ARecipeTagFirstLevel(
    @c_2("id") @a_2 private val rawId: String? = null,
    @c_2("name") @a_2 private val rawName: String? = null,
    @c_2("items") @a_2 private val rawItems: List<ARecipeTagSecondLevel>? = null
) : Cancelable {
    var tagId: Long = 0; private set
    lateinit var tagName: String; private set
    lateinit var tagItems: ArrayList<ARecipeTagSecondLevel>; private set

    // Converts the raw JSON values into typed fields.
    override fun cancel() {
        // The !! makes cancel throw if parseFieldValue yields null for the id.
        tagId = parseFieldValue(this, Long::class, ARecipeTagFirstLevel::rawId, true)!!
        tagName = parseFieldValue(this, String::class, ARecipeTagFirstLevel::rawName, false) ?: ""
        tagItems = filterValidItems(this, ARecipeTagFirstLevel::rawItems)
    }
}
