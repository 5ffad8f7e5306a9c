/*
 * Error result pairing a Throwable cause with an item id.
 */
package pl.obsalix.smaker.planner.root


data class Error(val cause: Throwable, val itemId: Long) : PlannerStateChange()
