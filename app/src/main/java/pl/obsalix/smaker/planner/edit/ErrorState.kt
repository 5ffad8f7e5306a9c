/*
 * Holds the failure cause of a save and prints as Error(cause=...).
 */
package pl.obsalix.smaker.planner.edit

data class ErrorState(val cause: Throwable) {
    override fun toString(): String = "Error(cause=$cause)"
}
