/*
 * Wraps a content preview with an id for the slider list, building equality, hashing and the
 * string form from the id and the preview.
 */
package pl.obsalix.smaker.reader.slider

import pl.obsalix.backend.pojo.preview.ContentPreview

class ContentPreviewItem(val id: Long, val preview: ContentPreview) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other === null || other !is ContentPreviewItem) return false
        if (id != other.id) return false
        if (!EmptyEvent.instance.equals(EmptyEvent.instance)) return false
        if (preview != other.preview) return false
        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        // The shared EmptyEvent instance adds the same amount to every hash, so only the id and
        // the preview make hashes differ.
        result = 31 * result + EmptyEvent.instance.hashCode()
        result = 31 * result + preview.hashCode()
        return result
    }

    override fun toString(): String {
        return "Item(id=$id, type=${EmptyEvent.instance}, data=$preview)"
    }
}
