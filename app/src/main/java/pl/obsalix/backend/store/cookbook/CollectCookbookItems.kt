/*
 * Transaction body that removes the given previews from the signed-out cookbook: every stored
 * item with the same source id and content type as one of the previews is deleted.
 */
package pl.obsalix.backend.store.cookbook

import pl.obsalix.backend.pojo.preview.ContentPreview

class CollectCookbookItems(
    private val items: Collection<ContentPreview>,
    private val repository: CookbookRepository,
    private val removed: MutableList<DCookbookItem>?,
) : Runnable {
    override fun run() {
        val toRemove = repository.box.all.filter { stored ->
            items.any { it.id == stored.sourceId && it.type == stored.type }
        }
        removed?.addAll(toRemove)
        repository.box.remove(toRemove)
    }
}
