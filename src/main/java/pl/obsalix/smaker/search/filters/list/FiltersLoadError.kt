/*
 * Reduction input for a failed filter load, whose toString prints only the cause.
 */
package pl.obsalix.smaker.search.filters.list

import mvi.ParcelUtils

data class FiltersLoadError(val cause: Throwable) : ParcelUtils() {
    override fun toString() = "Error(cause=$cause)"
}
