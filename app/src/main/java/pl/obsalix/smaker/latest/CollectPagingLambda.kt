/*
 * Builds a pager over the view state's database, inserts ads into its flow as the state's ad config
 * says (SeparatedPagingFlow), and sends each resulting paging snapshot to the adapter.
 */
package pl.obsalix.smaker.latest

import androidx.paging.Pager
import androidx.paging.PagingSource
import androidx.paging.PagingConfig as n3_2
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import pl.obsalix.backend.SmakerService
import pl.obsalix.backend.pojo.preview.recipe.RecipePreview

class CollectPagingLambda(private val fragment: LatestRecipesListFragment, private val viewState: LatestViewState, private val thisApply: LatestRecipesAdapter) {
    suspend operator fun invoke() {
        val config = n3_2(62)
        val pager = Pager(config, null) { SmakerService.createPagingSource(viewState.db) as PagingSource<Int, RecipePreview> }
        // collectLatest cancels an adapter submission that is still running when a newer paging
        // snapshot arrives.
        flow { pager.flow.collect(SeparatedPagingFlow(this, viewState.config)) }
            .collectLatest { thisApply.submitData(it) }
    }
}
