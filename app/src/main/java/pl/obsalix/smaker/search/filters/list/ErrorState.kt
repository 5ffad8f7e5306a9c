/*
 * State value holding a failure cause, whose toString prints only the cause.
 */
package pl.obsalix.smaker.search.filters.list


data class ErrorState(val cause: Throwable) : FiltersLoadState() {
    override fun toString() = "Error(cause=$cause)"
}
