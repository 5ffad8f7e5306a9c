/*
 * Holds the failure cause of loading the meal plan, printed as LoadedError(cause=...).
 */
package pl.obsalix.smaker.planner.edit

data class LoadedErrorState(val cause: Throwable) {
    override fun toString(): String = "LoadedError(cause=$cause)"
}
