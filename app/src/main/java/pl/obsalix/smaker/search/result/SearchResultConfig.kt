/*
 * Maps list positions to row types and supplies data for rows whose paged item is not loaded yet.
 */
package pl.obsalix.smaker.search.result

import pl.obsalix.smaker.ad.AdPlace

data class SearchResultConfig(val adPlace: AdPlace) {

    fun getItemData(item: SearchResultItem?, position: Int): Any? {
        // A loaded item's data always wins. For a null placeholder, a header gets Unit, an ad gets
        // adPlace and content gets null.
        return if (item != null) item.data
        else when (typeForPosition(position)) {
            ResultType.Header -> Unit
            ResultType.Ad -> adPlace
            ResultType.Content -> null
        }
    }

    override fun toString(): String = "Config(adPlace=$adPlace)"

    companion object {
        fun typeForPosition(position: Int): ResultType {
            return when {
                // This check must come first because 0 is also divisible by 6. Positions map as 0
                // header, 6 and 12 ads, and 1–5 and 7–11 content.
                position == 0 -> ResultType.Header
                // every sixth position holds an ad
                position % 6 == 0 -> ResultType.Ad
                else -> ResultType.Content
            }
        }
    }
}
