/*
 * The consent SDK's configuration given to RodoSdk.init: the context, the accent color resource of
 * the consent screens, the consent categories the app asks for and the operator whose segment and
 * default keywords are used.
 */
package pl.obsalix.rodo

import android.content.Context

class RodoConfig @JvmOverloads constructor(
    val context: Context,
    val color: Int,
    val categories: Set<ConsentCategory> = RodoDefaults.DEFAULT_CATEGORIES,
    val operator: RodoOperator = RodoDefaults.DEFAULT_OPERATOR
)
