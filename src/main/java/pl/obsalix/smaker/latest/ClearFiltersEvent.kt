/*
 * Message asking to reset filters; the view model never reads id and always restores the empty
 * latestFiltersKey selection.
 */
package pl.obsalix.smaker.latest

import app.util3.Messages

data class ClearFiltersEvent(val id: String) : Messages() {
    override fun toString(): String = "OnFiltersClear(id=$id)"
}
