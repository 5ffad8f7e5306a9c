/*
 * The signed-out cookbook kept in the local ObjectBox store: the DCookbookItem box, its count and
 * saving a content preview into it.
 */
package pl.obsalix.backend.store.cookbook

import io.objectbox.BoxStore
import pl.obsalix.backend.pojo.preview.ContentPreview

class CookbookRepository(val boxStore: BoxStore) {

    val box = boxStore.boxFor(DCookbookItem::class.java)

    fun count(): Int = box.count().toInt()

    fun save(preview: ContentPreview) {
        box.put(DCookbookItem(sourceId = preview.id, type = preview.type))
    }
}
