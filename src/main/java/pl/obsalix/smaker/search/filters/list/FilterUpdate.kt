/*
 * Reduction input wrapping one filter's new selection.
 */
package pl.obsalix.smaker.search.filters.list

import mvi.ParcelUtils

data class FilterUpdate(
    val update: FilterUpdateBundle
) : ParcelUtils()
