/*
 * Parcelable top-level filter choice that implements FilterOption through name and uid, and nests
 * second-level options.
 */
package pl.obsalix.backend.pojo.filter

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class FilterFirstLevelOption(
    val id: Long,
    override val name: String,
    override val uid: String,
    val imageId: String?,
    val options: ArrayList<FilterSecondLevelOption>
) : Parcelable, FilterOption
