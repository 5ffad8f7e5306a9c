/*
 * Holds one titled home section: its tiles and the tab they belong to, with value equality over
 * all three fields.
 */
package app.tiles

import pl.obsalix.smaker.home.HomeTab

class SectionData(val title: String?, val items: ArrayList<TileItem>, val contentType: HomeTab) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is SectionData) {
            return false
        }
        // The item lists compare element by element through TileItem.equals.
        return title == other.title && items == other.items && contentType == other.contentType
    }

    override fun hashCode(): Int {
        // This computes ((titleHash*31)+itemsHash)*31+contentTypeHash, with a null title counting
        // as 0. For example, a null title, items hash 5 and tab hash 2 give 157.
        return contentType.hashCode() + ((items.hashCode() + ((title?.hashCode() ?: 0) * 31)) * 31)
    }

    override fun toString(): String {
        return "Data(title=" + title + ", items=" + items + ", contentType=" + contentType + ")"
    }
}
