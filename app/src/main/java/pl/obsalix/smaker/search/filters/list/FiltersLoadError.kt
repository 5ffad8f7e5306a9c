/*
 * Reduction input for a failed filter load, whose toString prints only the cause.
 */
package pl.obsalix.smaker.search.filters.list


data class FiltersLoadError(val cause: Throwable) : FiltersChange() {
    override fun toString() = "Error(cause=$cause)"
}
