/*
 * Wraps a collector of ContentPreviewItem paging data so it can collect ContentPreview paging
 * data, mapping each item before forwarding it upstream.
 */
package pl.obsalix.smaker.reader.slider

import androidx.paging.PagingData
import androidx.paging.map
import kotlinx.coroutines.flow.FlowCollector
import pl.obsalix.backend.pojo.preview.ContentPreview

class PagingDataTransformingCollector(
    private val upstream: FlowCollector<PagingData<ContentPreviewItem>>
) : FlowCollector<PagingData<ContentPreview>> {
    override suspend fun emit(value: PagingData<ContentPreview>) {
        val transformed = value.map { contentPreview ->
            // value is read but not used
            contentPreview.contentIdentifier
            // Each item is keyed by the preview's id and keeps the whole preview.
            ContentPreviewItem(contentPreview.id, contentPreview)
        }
        upstream.emit(transformed)
    }
}
