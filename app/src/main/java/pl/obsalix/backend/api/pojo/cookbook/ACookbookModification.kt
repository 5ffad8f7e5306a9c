/*
 * Holds an optional title and item id; both default to null.
 */
package pl.obsalix.backend.api.pojo.cookbook

import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

data class ACookbookModification(
    @c_2("title") @a_2 private val title: String? = null,
    @c_2("itemId") @a_2 private val id: Long? = null
)
