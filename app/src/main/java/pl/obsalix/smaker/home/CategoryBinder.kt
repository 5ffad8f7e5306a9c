/*
 * Binds a CategoryState to the CategoryRecipesListView owned by the view holder, wiring its
 * adapter, bottom-sheet action handler and paging job. Each bind first resets the snackbar
 * container and error view and, when the state changes, detaches the previous action handler. Paging is rebuilt only when
 * the state differs from the one stored on the view. A non-null state starts a lifecycle-scoped
 * coroutine that collects paged content into the list and binds the filters, while null starts a
 * plain loader instead. Recycling binds null so the view drops its state-specific collection.
 */
package pl.obsalix.smaker.home

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.paging.Pager
import androidx.paging.PagingSource
import androidx.paging.PagingConfig as n3_2
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemViewHolderBinding
import kotlinx.coroutines.launch
import pl.obsalix.backend.SmakerService
import pl.obsalix.backend.pojo.preview.recipe.RecipePreview
import pl.obsalix.smaker.R
import pl.obsalix.smaker.bottomsheet.content.ContentActionHandler
import pl.obsalix.smaker.home.category.CategoryRecipesListView
import pl.obsalix.smaker.home.category.CategoryState
import pl.obsalix.smaker.home.category.FiltersView
import pl.obsalix.smaker.home.category.collectPagingFlow
import pl.obsalix.smaker.home.category.loadPagingData
import pl.obsalix.smaker.views.ErrorView
import pl.obsalix.smaker.views.snackbar.SnackbarContainerView

class CategoryBinder(
    val deps: HomeRootAdapter,
    val viewHolder: ItemViewHolderBinding
) : BaseTodayContentViewHolder(viewHolder.rootView as CategoryRecipesListView) {

    /**
     * When a state was bound, binding null cancels its paging job and records null as the current
     * state.
     */
    override fun onRecycle() {
        this.bindCategory(null)
    }

    fun bindCategory(state: CategoryState?) {
        val listView: CategoryRecipesListView = viewHolder.rootView as CategoryRecipesListView
        val deps: HomeRootAdapter = this.deps
        val lifecycleOwner: LifecycleOwner = deps.lifecycleOwner
        val listeners: CategoryRecipeItemListeners = deps.dispatcher

        val adapter = listView.adapter
        val binding = listView.binding
        (binding.shimmer as SnackbarContainerView).hide()
        (binding.image as ErrorView).reset()
        // Detaches the previous action handler before any new one can be attached.
        listView.bottomSheet.let {
            if (it != null && listView.pendingState != state) {
                adapter.removeLoadStateListener(it::invoke)
            }
        }

        // Equal states skip all rebuilding, so binding the same data again keeps the running job
        // untouched.
        if (listView.pendingState != state) {
            if (state != null) {
                val config = state.config
                adapter.config = config
                adapter.listeners = listeners
                adapter.lifecycle = lifecycleOwner.lifecycle
                val actionHandler = ContentActionHandler(listView, 4)
                listView.bottomSheet = actionHandler
                val flow = Pager(n3_2(62), null) { SmakerService.createPagingSource(state.database) as PagingSource<Int, RecipePreview> }.flow
                // Cancels the previous collector first so two jobs never feed the same list.
                listView.job?.cancel()
                adapter.addLoadStateListener(actionHandler::invoke)
                listView.job = lifecycleOwner.lifecycleScope.launch {
                    listView.collectPagingFlow(
                        kotlinx.coroutines.flow.flow { flow.collect(CategoryPagingFlow(this, config)) }
                    )
                }

                val recyclerView = binding.progress as RecyclerView
                val database = state.database
                val dimension = listView.resources.getDimension(R.dimen.filters_height)
                // Negative sum of the filters height and the small spacing in pixels; for example,
                // 48 and 8 give -56.
                val offset = -(listView.resources.getDimension(R.dimen.item_spacing_small) + dimension).toInt()
                // Scrolls only when the helper check on the recycler, database and adapter returns
                // true.
                if (pl.obsalix.smaker.utils.scrollToAnchor(recyclerView, database, adapter) { ((it as pl.obsalix.smaker.home.category.ListItem).data as? RecipePreview)?.localId }) {
                    recyclerView.scrollBy(0, offset)
                }
                (binding.title as FiltersView).setData(state.filtersBundle, listeners.filtersListeners)
            } else {
                // A null state still replaces any running job with a loader tied to the lifecycle
                // scope.
                listView.job?.cancel()
                listView.job = lifecycleOwner.lifecycleScope.launch {
                    listView.loadPagingData()
                }
            }
        }
        // Stored on every call so the next bind compares against this state.
        listView.pendingState = state
    }
}
