/*
 * Models one paged search result row, with a key that identifies it across list updates.
 */
package pl.obsalix.smaker.search.result

import pl.obsalix.backend.pojo.preview.ContentPreview

data class SearchResultItem(val type: ResultType, val data: Any?) {

    val key: String = when (type) {
        ResultType.Header -> "header"
        ResultType.Ad -> "ad"
        // Content rows need ContentPreview data; anything else, null included, makes construction
        // fail.
        ResultType.Content -> (data as ContentPreview).localId
    }

    override fun toString(): String = "Item(type=$type, data=$data)"
}
