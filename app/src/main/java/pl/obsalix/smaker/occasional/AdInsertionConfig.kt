/*
 * Decides by position alone which list slots hold ads and what data each slot binds. Both the
 * inserting flow and the adapter use this rule, so their positions must agree.
 */
package pl.obsalix.smaker.occasional

import pl.obsalix.smaker.ad.AdPlace

data class AdInsertionConfig(val adPlace: AdPlace) {

    // Every sixth position holds an ad.
    fun typeAt(position: Int): OccasionalItemType = when {
        (position + 1) % 6 == 0 -> OccasionalItemType.Ad
        else -> OccasionalItemType.Content
    }

    /**
     * For a real item this returns its own data. With no item, ad positions such as 5, 11 and 17
     * get adPlace and all other positions get null.
     */
    fun dataFor(item: ListItem?, index: Int) =
        if (item != null) {
            item.data
        } else {
            when (typeAt(index)) {
                OccasionalItemType.Ad -> adPlace
                else -> null
            }
        }

    override fun toString() = "Config(adPlace=$adPlace)"
}
