/*
 * Dialog operation carrying the bundle of cookbook options to show.
 */
package pl.obsalix.smaker

import pl.obsalix.smaker.bottomsheet.cookbook.CookbookOptionsBundle

data class CookbookOptions(
    val dataBundle: CookbookOptionsBundle
) : DialogOperation()
