/*
 * Effect carrying an updated filter selection, which the view model reduces as a FilterUpdate.
 */
package pl.obsalix.smaker.search.filters.list

import mvi.OcrEffect

data class OnFilterSelectUpdated(val selected: FilterUpdateBundle) : OcrEffect()
