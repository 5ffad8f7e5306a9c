/*
 * Carries the fetched shopping lists into state after a successful load.
 */
package pl.obsalix.smaker.shopping.root

import androidx.lifecycle.LiveData as m0_2

internal data class Loaded(val list: m0_2<*>) : RootChange()
