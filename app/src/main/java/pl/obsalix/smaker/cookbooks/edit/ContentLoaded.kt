/*
 * Event wrapping the loaded CookBookEditDependencies as its result.
 */
package pl.obsalix.smaker.cookbooks.edit

data class ContentLoaded(val result: CookBookEditDependencies) : EditStateChange()
