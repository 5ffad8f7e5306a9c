/*
 * Parcelable through Parcelize so it can be put in a Bundle; @Keep stops code shrinking from
 * removing or renaming the class.
 */
package pl.obsalix.smaker.search.filters.multichoice

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import pl.obsalix.backend.pojo.filter.Filter
import pl.obsalix.backend.pojo.filter.FilterOption

@Keep
@Parcelize
data class MultiChoiceBundle(
    val filter: Filter,
    val selected: List<FilterOption>,
    val keepUnfold: Boolean
): Parcelable
