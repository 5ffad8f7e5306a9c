/*
 * Pairs a tile type with an optional content preview, with value equality and hashing over both
 * fields.
 */
package app.tiles

import pl.obsalix.backend.pojo.preview.ContentPreview
import pl.obsalix.smaker.search.result.SearchResultInvoker

class TileItem(val type: TileType, val data: ContentPreview?) {

    /**
     * The invoker builds this value on first access and receives this item.
     */
    val actions = lazy(SearchResultInvoker(this, 7))

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is TileItem) {
            return false
        }
        if (type != other.type) {
            return false
        }
        return data == other.data
    }

    override fun hashCode(): Int {
        // The hash is the type hash times 31 plus the data hash, and null data counts as 0. Items
        // that are equal therefore always hash alike.
        val hash = type.hashCode() * 31
        return hash + (data?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "Item(type=" + type + ", data=" + data + ")"
    }
}
