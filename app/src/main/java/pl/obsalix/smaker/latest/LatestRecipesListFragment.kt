/*
 * Shows the latest recipes as a paged list of tiles with a filters bar. onViewCreated applies any
 * filter selection waiting in the back stack entry's saved state and configures the list. Each
 * view state builds a fresh LatestRecipesAdapter, collects the state's paging flow into it and
 * rebinds the filters bar. User actions go to the view model as events, and handleEvent turns the
 * returned markers into navigation or a dialog.
 */
package pl.obsalix.smaker.latest

import android.os.Bundle
import viewmodel.BaseViewModel
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.DividerItemDecoration
import app.binding.FiltersBinding
import app.navigation2.NavigationConfiguration
import app.navigation2.NavigationFragment
import extensions.showContentPreviewDialog
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.Job as x1_2
import navigation.navigateSafe as navigateTo
import pl.obsalix.backend.pojo.preview.recipe.RecipePreview
import pl.obsalix.smaker.ActionGlobalFiltersListFragment
import pl.obsalix.smaker.R
import pl.obsalix.smaker.bottomsheet.content.BindingFactory
import pl.obsalix.smaker.cookbooks.edit.EditCallbackDispatcher
import pl.obsalix.smaker.home.FiltersListeners
import pl.obsalix.smaker.reader.slider.ContentsSliderBundle
import pl.obsalix.smaker.reader.slider.ContentsSliderType
import pl.obsalix.smaker.reader.slider.ItemData
import pl.obsalix.smaker.search.filters.list.FiltersBundle
import pl.obsalix.smaker.search.filters.list.SelectedFiltersData

class LatestRecipesListFragment :
    NavigationFragment(R.layout.fragment_latest_recipes_list) {

    /**
     * Holds the paging collection started by the latest handleState, so the next state can pass it
     * to f before launching another.
     */
    private var collectJob: x1_2? = null

    private val viewModel: LatestRecipesViewModel by viewModels(factoryProducer = { ViewModelFactory(navArgs.databaseId, 0) })
    override fun getViewModel(): BaseViewModel<*, *> = viewModel
    override val configuration = NavigationConfiguration(withAppBottomNavigation = false)
    override val bindingInflater = BindingFactory<androidx.viewbinding.ViewBinding>(21)

    private val navArgs by navArgs<LatestRecipesListFragmentArgs>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A SelectedFiltersData stored under latestFiltersKey is forwarded as FiltersChangedEvent.
        // When none is stored, nothing is sent.
        findNavController().currentBackStackEntry?.savedStateHandle?.remove<SelectedFiltersData>("latestFiltersKey")?.let { selected ->
            viewModel.handleEvent(FiltersChangedEvent(selected))
        }

        (binding as FiltersBinding).toolbar.onLeftIconClicked = { findNavController().navigateUp() }
        // INVISIBLE rather than GONE hides the search container but keeps its space in the filters
        // layout.
        (binding as FiltersBinding).filtersView.binding.searchContainer.visibility = View.INVISIBLE

        (binding as FiltersBinding).recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply {
                setDrawable(resources.getDrawable(R.drawable.item_spacing_small, null)!!)
            })
        }
    }

    override fun handleState(state: Any) {
        val viewState = state as LatestViewState
        (binding as FiltersBinding).loadingView.isVisible = false
        // A new adapter is made for every state, so it always uses that state's config. Clicked
        // items are cast to RecipePreview before they become events.
        val adapter = LatestRecipesAdapter(
            lifecycle = viewLifecycleOwner.lifecycle,
            config = viewState.config,
            onItemClick = { viewModel.handleEvent(RecipeClickEvent(it as RecipePreview)) },
            onItemLongClick = { viewModel.handleEvent(RecipeSaveClickEvent(it as RecipePreview)) },
            onAuthorClick = { viewModel.handleEvent(AuthorClickEvent(it)) }
        )
        adapter.addLoadStateListener { EditCallbackDispatcher(4, this, adapter).invoke(it) }
        (binding as FiltersBinding).recyclerView.adapter = adapter

        collectJob?.cancel(null)
        // collectLatest cancels a submitData still running when a newer PagingData arrives, and
        // the coroutine is bound to the view lifecycle.
        collectJob = viewLifecycleOwner.lifecycleScope.launch {
            CollectPagingLambda(this@LatestRecipesListFragment, viewState, adapter).invoke()
        }

        pl.obsalix.smaker.utils.scrollToAnchor((binding as FiltersBinding).recyclerView, viewState.db, adapter) { it.localId }

        // Only the selected filters are shown; the other bundle parts stay empty. Filter taps and
        // clears go back to the view model.
        (binding as FiltersBinding).filtersView.setData(
            FiltersBundle(viewState.selectedFiltersData, emptyList(), false, emptyMap()),
            FiltersListeners(
                { viewModel.handleEvent(FiltersClickEvent(it as FiltersBundle)) },
                { viewModel.handleEvent(ClearFiltersEvent(it as String)) }
            )
        )
    }

    /**
     * The when is the function's value; a LatestRecipesMarker subtype without its own branch here
     * falls to else and is ignored.
     */
    override fun handleEvent(viewEffect: Any) =
        when (viewEffect) {
            is NavigateToContentsSliderFragment -> {
                val navController = findNavController()
                val bundle = ContentsSliderBundle(
                    source = ContentsSliderType.LATEST_RECIPE_PREVIEWS,
                    itemData = ItemData(viewEffect.item.id, viewEffect.item.type),
                    databaseId = viewEffect.databaseId
                )
                navigateTo(navController, ContentsSliderNavDirections(bundle))
            }
            is ShowSaveDialog -> showContentPreviewDialog(this, viewEffect.item)
            is OpenAuthorFragment -> {
                val navController = findNavController()
                val args = Bundle()
                // The profile destination receives the author's id and is told not to use the
                // own-profile configuration.
                args.putLong("userId", viewEffect.author.id)
                args.putBoolean("withMyProfileConfig", false)
                navController.navigate(R.id.action_global_userProfileFragment, args)
            }
            is NavigateToFiltersFragment -> findNavController().navigate(ActionGlobalFiltersListFragment(viewEffect.filtersBundle))
            else -> Unit
        }

    override fun onDestroyView() {
        // Runs before super.onDestroyView, so the RecyclerView drops the adapter created in
        // handleState.
        (binding as FiltersBinding).recyclerView.adapter = null
        super.onDestroyView()
    }
}
