/*
 * Answers a page-title request with the home pager adapter's title for that position. pagerAdapter
 * must already be set, or !! throws.
 */
package pl.obsalix.smaker.home

import loader.DataLoader
import loader.ResultCallback

class HomeDataLoader(
        val fragment: HomeRootFragment,
) : DataLoader {

    override fun load(resultCallback: ResultCallback, position: Int) {
        resultCallback.onResult(fragment.pagerAdapter!!.titleFor(fragment.requireContext(), position))
    }
}
