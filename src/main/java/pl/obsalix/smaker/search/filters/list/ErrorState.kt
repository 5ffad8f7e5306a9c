/*
 * State value holding a failure cause, whose toString prints only the cause.
 */
package pl.obsalix.smaker.search.filters.list

import mvi.ArticleListEvent

data class ErrorState(val cause: Throwable) : ArticleListEvent() {
    override fun toString() = "Error(cause=$cause)"
}
