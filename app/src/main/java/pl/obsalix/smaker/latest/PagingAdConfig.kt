/*
 * Holds the ad place and decides, by list position, whether a slot is an ad.
 */
package pl.obsalix.smaker.latest

import pl.obsalix.smaker.ad.AdPlace

data class PagingAdConfig(val adPlace: AdPlace) {
    companion object {
        // every sixth position of the list is an ad slot
        fun getItemType(index: Int) =
            if ((index + 1) % 6 == 0) LatestItemType.Ad
            else LatestItemType.Content
    }

    /**
     * Data from the neighbouring item wins. Without a neighbour, an ad position gives adPlace and
     * a content position gives null; for example, index 5 gives adPlace.
     */
    fun resolveData(after: ListItem?, index: Int): Any? =
        if (after != null) after.data else when (getItemType(index)) {
            LatestItemType.Ad -> adPlace
            LatestItemType.Content -> null
        }

    override fun toString(): String = "Config(adPlace=$adPlace)"
}
