/*
 * A cookbook list row made of a tile type and its data. The id is derived from the data, and
 * equality is built from the type and the data only.
 */
package pl.obsalix.smaker.cookbooks.root

import pl.obsalix.backend.pojo.cookbook.Cookbook

class CookbookListItem(
        val type: TileType,
        val data: Any?
) {
    /**
     * Both tile types cast data to Cookbook, so constructing a row with null or non-Cookbook data
     * throws.
     */
    val cookbookId: String = when (type) {
        TileType.Content, TileType.Local -> (data as Cookbook).localId
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CookbookListItem) return false

        if (type != other.type) return false
        if (data != other.data) return false

        return true
    }

    /**
     * A null data value hashes as 0, which keeps the hash consistent with equals.
     */
    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + (data?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Item(type=$type, data=$data)"
    }
}
