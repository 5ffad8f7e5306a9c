/*
 * Collector that wraps each recipe snapshot as Content list items, inserts ad separators and
 * re-emits the result to the downstream collector.
 */
package pl.obsalix.smaker.latest

import androidx.paging.PagingData
import androidx.paging.TerminalSeparatorType
import androidx.paging.insertSeparators
import androidx.paging.map
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref
import pl.obsalix.backend.pojo.preview.recipe.RecipePreview

class SeparatedPagingFlow(private val source: FlowCollector<PagingData<ListItem>>, private val adConfig: PagingAdConfig) :
    FlowCollector<PagingData<RecipePreview>> {
    override suspend fun emit(value: PagingData<RecipePreview>) {
        val items = value.map(ContentItemMapper()::invoke)
        // Each snapshot gets a new counter, so ad positions are counted from zero again whenever
        // the source emits a new PagingData.
        val index = Ref.IntRef()
        items.insertSeparators(TerminalSeparatorType.FULLY_COMPLETE, AdInsertingMapper(adConfig, index)::invoke)
            .let { source.emit(it) }
    }
}
