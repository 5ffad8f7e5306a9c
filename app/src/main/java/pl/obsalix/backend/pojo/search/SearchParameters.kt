/*
 * Parcelable search input; its defaults are no query, onlyWithPhoto true and no filters.
 */
package pl.obsalix.backend.pojo.search

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class SearchParameters(
    val query: String? = null,
    val onlyWithPhoto: Boolean? = true,
    val filters: List<String> = emptyList()
) : Parcelable
