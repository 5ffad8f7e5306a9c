/*
 * Loads a recipe's comment pages into an ItemsDatabase and turns it into a paged Flow. It then
 * publishes each new PagingData into the view model's state. Only recipe content is loaded; any
 * other type is logged and ends the coroutine without changing state. The flow is cached in
 * viewModelScope and collected with collectLatest, so the state always holds the newest paging
 * data.
 */
package pl.obsalix.smaker.reader.executors

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.cachedIn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import pl.obsalix.backend.SmakerService
import pl.obsalix.backend.inmemory.database.InMemoryDatabase
import pl.obsalix.backend.pojo.ContentType
import pl.obsalix.backend.pojo.user.User
import timber.log.Timber
import pl.obsalix.backend.pojo.database.ItemsDatabase

class LoadPagingDataContinuation(private val contentType: ContentType,
                                 private val recipeId: Long,
                                 private val viewModel: ExecutorsViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        var database: ItemsDatabase? = null;
        when (contentType) {
            ContentType.RECIPE -> {
                val databases = SmakerService.databases
                // The pages are looked up by recipeId in the service's commentPages collection (the executors as users) and
                // wrapped for paging.
                database = ItemsDatabase(InMemoryDatabase.resolvePage(databases.commentPages, recipeId, null))
            }

            else -> {
                Timber.e("getData error: this content type is not operated")
            }
        }
        // database stays null for non-recipe content, so nothing is collected.
        database?.let { db ->
            val pagingFlow = Pager(PagingConfig(62), null) { SmakerService.createPagingSource(db) as PagingSource<Int, User> }.flow
            flow { pagingFlow.collect(ExecutorsFlowCollector(this)) }
                .cachedIn(viewModel.viewModelScope)
                .collectLatest { pagingData ->
                    (viewModel.currentState() as ViewState).run {
                        // Only the paging data is replaced; the cause from the current state is
                        // carried into the new ViewState. The current state must be a ViewState,
                        // or the cast throws.
                        viewModel.setState(ViewState(ExecutorPagingData(db, pagingData as PagingData<Any>), this.cause))
                    }
                }
        }
    }
}
