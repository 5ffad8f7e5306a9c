/*
 * Wraps an ArticlesEvent so callers can trigger its refresh.
 */
package ui

class OwnerRefresher(val owner: ArticlesEvent) {
    fun refreshOwner() {
        owner.refresh()
    }
}
