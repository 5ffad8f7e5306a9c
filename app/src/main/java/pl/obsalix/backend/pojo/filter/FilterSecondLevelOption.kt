/*
 * Parcelable second-level filter choice that implements FilterOption, and also carries an id and
 * firstLevelUid.
 */
package pl.obsalix.backend.pojo.filter

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class FilterSecondLevelOption(
    val id: Long,
    override val name: String,
    override val uid: String,
    val firstLevelUid: String
) : Parcelable, FilterOption
