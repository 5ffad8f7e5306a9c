/*
 * Dialog operation carrying the bundle of recipe options to show.
 */
package pl.obsalix.smaker

import pl.obsalix.smaker.bottomsheet.content.RecipeOptionsBundle

data class RecipeOptions(
    val dataBundle: RecipeOptionsBundle
) : DialogOperation()
