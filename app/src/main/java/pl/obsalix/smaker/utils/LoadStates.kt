/*
 * Reads a paged list's combined load states for the list screens: the error of the first failed
 * load (refresh, then prepend, then append), and whether the refresh has finished.
 */
package pl.obsalix.smaker.utils

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState

fun loadError(states: CombinedLoadStates): Throwable? =
    listOf(states.refresh, states.prepend, states.append).firstNotNullOfOrNull { (it as? LoadState.Error)?.error }

fun isLoaded(states: CombinedLoadStates): Boolean = states.refresh is LoadState.NotLoading
