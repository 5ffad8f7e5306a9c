/*
 * Parcelable recipe filter that pairs a RecipeFilter type with its list of first-level options.
 */
package pl.obsalix.backend.pojo.filter

import android.os.Parcelable
import app.recipe.filter.RecipeFilter
import kotlinx.parcelize.Parcelize

@Parcelize
data class Filter(
    val name: String,
    val type: RecipeFilter,
    val options: List<FilterFirstLevelOption>
) : Parcelable {
    companion object {
        /**
         * Returns a copy with only the options replaced.
         */
        @JvmStatic
        fun Filter.withOptions(options: ArrayList<FilterFirstLevelOption>) =
            copy(options = options)
    }
}
