/*
 * Wraps one profile list row as a type tag plus an untyped payload, deriving a localId that
 * DiffUtil uses for identity and comparing rows by type and payload.
 */
package app.profile.content

import pl.obsalix.backend.pojo.cookbook.Cookbook
import pl.obsalix.backend.pojo.preview.ContentPreview

class ContentItem constructor(val type: ProfileItemType, val data: Any) {

    /**
     * Casts data according to type, so a payload of the wrong class throws at construction. Text
     * and Header get fixed ids, so two rows of either kind always count as the same item. An
     * AddButton with ordinal 2 gets "addButton2".
     */
    val localId = when (type) {
        ProfileItemType.Text -> "text"
        ProfileItemType.Header -> "header"
        ProfileItemType.AddButton -> "addButton${(data as AddButtonType).ordinal}"
        ProfileItemType.Recipe -> (data as ContentPreview).localId
        ProfileItemType.Cookbook -> (data as Cookbook).localId
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ContentItem) return false
        return type == other.type && data == other.data
    }

    override fun hashCode(): Int {
        return 31 * type.hashCode() + data.hashCode()
    }

    override fun toString(): String {
        return "Item(type=$type, data=$data)"
    }

}
