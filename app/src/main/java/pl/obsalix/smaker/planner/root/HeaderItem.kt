/*
 * Pairs a day label string with an integer position.
 */
package pl.obsalix.smaker.planner.root

data class HeaderItem(val day: String, val position: Int)
