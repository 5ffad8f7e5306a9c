/*
 * Pairs a SelectionType with an optional RecipePreview and gives the pair value semantics.
 * Equality, hashing and the string form use only type and data, so the lazily built adapter never
 * affects comparisons.
 */
package home.items

import pl.obsalix.backend.pojo.preview.recipe.RecipePreview
import pl.obsalix.smaker.search.result.SearchResultInvoker

class Item(val type: HomeItemType, val data: RecipePreview?) {
    /**
     * lazy receives the SearchResultInvoker as its initializer, so nothing runs until
     * adapter.value is first read.
     */
    val adapter = lazy(SearchResultInvoker(this, 3))
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Item) return false

        // Two items with the same type and equal data are equal even though each holds its own
        // adapter.
        if (type != other.type) return false
        if (data != other.data) return false

        return true
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        // Null data contributes 0, which keeps hashCode consistent with equals.
        result = 31 * result + (data?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Item(type=$type, data=$data)"
    }
}
