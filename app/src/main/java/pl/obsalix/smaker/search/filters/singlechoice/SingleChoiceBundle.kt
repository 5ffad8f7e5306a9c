/*
 * Parcelable argument holding the filter to present and its previously chosen option, which is
 * null when none was chosen.
 */
package pl.obsalix.smaker.search.filters.singlechoice

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import pl.obsalix.backend.pojo.filter.Filter
import pl.obsalix.backend.pojo.filter.FilterOption

@Keep
@Parcelize
data class SingleChoiceBundle(
    val filter: Filter,
    val selected: FilterOption?
) : Parcelable
