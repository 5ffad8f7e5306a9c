/*
 * Hosts the search screen: it draws the ViewModel's ViewState as a home section (category list,
 * filter tags, shimmer and error view) and a results section (results list and filters bar), and
 * turns one-shot SearchState events into navigation or a dialog. Every user action from the shared
 * main toolbar, the home view and the result list is sent back as an intent through
 * viewModel.dispatch, so state only changes in the ViewModel. Results from the filters and crop
 * screens arrive through the current back stack entry's saved state handle on each view creation.
 * The photo detection view is attached in onViewCreated and all its references are dropped in
 * onDestroyView.
 */
package pl.obsalix.smaker.search

import android.os.Bundle
import viewmodel.BaseViewModel
import android.view.View
import android.widget.EditText
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DiffUtil
import app.navigation2.NavigationConfiguration
import app.navigation2.NavigationFragment
import app.binding.SearchBinding
import app.home.ListDiffCallback
import app.home.ListItem
import app.home.SearchFilterType
import kotlinx.coroutines.launch
import logging.AppLogger
import navigation.navigateSafe
import pl.obsalix.backend.AppPreferences
import pl.obsalix.backend.pojo.filter.FilterFirstLevelOption
import pl.obsalix.backend.pojo.preview.ContentPreview
import pl.obsalix.backend.pojo.user.User
import pl.obsalix.smaker.ActionGlobalFiltersListFragment
import pl.obsalix.smaker.R
import pl.obsalix.smaker.cookbooks.edit.EditCallbackDispatcher
import pl.obsalix.smaker.crop.CropImageData
import pl.obsalix.smaker.home.FiltersListeners
import pl.obsalix.smaker.reader.slider.ContentsSliderBundle
import pl.obsalix.smaker.reader.slider.ContentsSliderType
import pl.obsalix.smaker.reader.slider.ItemData
import pl.obsalix.smaker.search.filters.list.FiltersBundle
import pl.obsalix.smaker.search.filters.list.SelectedFiltersData
import pl.obsalix.smaker.search.result.SearchResultAdapter
import pl.obsalix.smaker.search.result.SearchResultCallback
import pl.obsalix.smaker.search.result.SearchResultListeners
import analytics.Analytics
import analytics.AnalyticsScreen
import app.views.SearchMode
import app.views.TagView
import extensions.requireMainActivity
import extensions.showContentPreviewDialog
import assistant.AssistantManager
import assistant2.Destination

class SearchFragment :
    NavigationFragment(R.layout.fragment_search) {

    /**
     * The ViewModel is scoped to this fragment: all three producers share one lazily resolved
     * owner, which is the fragment itself, so store, factory and creation extras all come from it.
     */
    internal val viewModel: SearchViewModel by run {
        val owner = lazy<ViewModelStoreOwner>(LazyThreadSafetyMode.NONE) { this@SearchFragment }
        ViewModelLazy(
            SearchViewModel::class,
            ViewModelStoreProducer(owner),
            ViewModelFactoryProducer(this@SearchFragment, owner),
            ViewModelExtrasProducer(owner)
        )
    }
    override fun getViewModel(): BaseViewModel<*, *> = viewModel
    override val configuration = NavigationConfiguration(withAppBottomNavigation = false, mainToolbarViewOwner = SearchMode.Search)
    override val bindingInflater: (View) -> SearchBinding = SearchBinding::bind
    private val args by navArgs<SearchFragmentArgs>()
    /**
     * Copied from the args in onCreate; onViewStateRestored clears the toolbar text at most once
     * and then sets this to false, so a later view recreation keeps what the user typed.
     */
    private var shouldClearSearchView = true
    private var restoreSearchQuery = false
    private lateinit var voiceHandler: AssistantManager
    /**
     * Args stay the same for the fragment's lifetime, so without this flag the voice text would be
     * applied again each time the view is recreated.
     */
    private var isQueryApplied = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        shouldClearSearchView = args.shouldClearSearchView
        restoreSearchQuery = args.shouldClearSearchView.not()
    }

    override fun onDestroyView() {
        // Cancels the running detection job and drops every reference the photo detection view
        // holds to this fragment, its layout and its lifecycle before super releases the binding.
        with((binding as SearchBinding).photoDetectionView) {
            detectionJob?.cancel()
            detectionJob = null
            searchMode = null
            coordinatorLayout = null
            fragment = null
            activityLauncher = null
            homeCallbacks = null
        }
        restoreSearchQuery = false
        super.onDestroyView()
    }

    override fun onStop() {
        super.onStop()
        // voiceHandler is only assigned in onViewCreated, so this relies on the view having been
        // created at least once; otherwise the lateinit read throws.
        voiceHandler.stopAssistant(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        voiceHandler = requireMainActivity().assistantManager
        // The non-null assertion on mode holds because the configuration is always built with
        // SearchMode.Search.
        (binding as SearchBinding).photoDetectionView.attach(
            this,
            (binding as SearchBinding).coordinatorLayout,
            configuration.mainToolbarViewOwner!!,
            null
        )
        // Results handed back by the filters and crop screens
        findNavController().currentBackStackEntry?.savedStateHandle?.let { handle ->
            handle.remove<SelectedFiltersData>("searchFiltersKey")?.let {
                // The stored result is removed as it is read, so it is dispatched once and not
                // again on later view creations of this back stack entry.
                viewModel.dispatch(FiltersUpdate(it))
            }
            handle.remove<CropImageData>("ocrDetectionPhotoKey")?.let {
                (binding as SearchBinding).photoDetectionView.startDetection(it.imageUri)
            }
        }
        val main = requireMainActivity().mainToolbarView
        main.visibility = View.VISIBLE
        // Each text change in the activity's shared search view becomes a QueryUpdate; observing
        // with viewLifecycleOwner ends the observation when this view is destroyed.
        main.searchView.query.observe(viewLifecycleOwner) { viewModel.dispatch(QueryUpdate(it)) }
        val searchView = main.searchView
        val onFlagClick: () -> Unit = { viewModel.dispatch(OnFiltersClick()) }
        val onMicrophoneClick: () -> Unit = { voiceHandler.start(Destination.SEARCH) }
        searchView.binding.rightIcon.setOnClickListener { onFlagClick() }
        searchView.onMicrophoneClick = onMicrophoneClick

        // The voice text is written into the toolbar and dispatched as a query only once per
        // fragment instance; the flag blocks it on later view creations.
        if (isQueryApplied.not()) {
            args.textFromVoiceAssistant?.let {
                val controller = requireMainActivity().assistantManager.workController
                requireMainActivity().mainToolbarView.searchView.applyVoiceQuery(controller, it)
                viewModel.dispatch(QueryUpdate(it))
                isQueryApplied = true
                AppLogger.i("onViewCreated $it")
            }
        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // onViewCreated runs before this, so a voice query applied there is kept; the toolbar is
        // cleared only when no voice text came in and the args asked for clearing.
        args.textFromVoiceAssistant.let { text ->
            if (text.isNullOrEmpty() && shouldClearSearchView) {
                AppLogger.i("clearToolbarView")
                (requireMainActivity().mainToolbarView.searchView.binding.text as EditText).text =
                    null
                shouldClearSearchView = false
            }
        }
    }

    /**
     * Each event is handled once: it either opens a dialog or navigates to another screen.
     */
    override fun handleEvent(event: Any) {
        when (event) {
            is ShowSaveDialogFragment -> {
                showContentPreviewDialog(event.item)
            }
            is OpenAuthorFragment -> {
                // Opens the profile by the author's id, with withMyProfileConfig set to false.
                findNavController().navigate(
                    R.id.action_global_userProfileFragment,
                    bundleOf(
                        "userId" to event.author.id,
                        "withMyProfileConfig" to false
                    )
                )
            }
            is NavigateToContentsSliderFragment -> {
                // The slider receives the search parameters and the tapped item's id and type, so
                // it can open at that item within the same search results.
                val bundle = ContentsSliderBundle(
                    source = ContentsSliderType.SEARCH_RESULT_RECIPE_PREVIEWS,
                    searchParameters = event.searchParameters,
                    itemData = ItemData(
                        itemId = event.item.id,
                        itemType = event.item.type
                    ),
                    databaseId = event.databaseId
                )
                findNavController().navigateSafe(
                    ActionSearchFragmentToContentsSliderFragment(bundle)
                )
            }
            is NavigateToFiltersFragment -> {
                findNavController().navigate(
                    ActionGlobalFiltersListFragment(filtersBundle = event.filtersBundle)
                )
            }
        }
    }

    /**
     * Redraws both sections from the whole state on every call: home is shown when state.home is
     * non-null, results when state.result is non-null, and either being visible logs a screen
     * event.
     */
    override fun handleState(viewState: Any) {
        val state = viewState as ViewState
        val searchParams = state.searchParameters
        val searchResult = state.result
        val home = state.home

        val homeView = (binding as SearchBinding).searchHomeView
        val onFilterClick: (FilterFirstLevelOption) -> Unit = { viewModel.dispatch(SelectFilterOption(it)) }
        val onHomeRetryClick: () -> Unit = { viewModel.dispatch(LoadHomeData) }
        val homeBinding = homeView.binding
        // An error replaces the home content with the error view whose retry dispatches
        // LoadHomeData; otherwise the error is hidden and the content drawn.
        if (home?.error != null) {
            homeBinding.errorView.showError(home.error) { onHomeRetryClick() }
        } else {
            val tagsLayout = homeBinding.suggestedTagsLayout
            homeBinding.errorView.reset()
            if (home != null) {
                val filterOptions = home.filterOptions
                val adapter = homeView.adapter
                adapter.source = onFilterClick
                val categories = home.categories
                if (categories != null) {
                    // The diff is computed against the old items before they are replaced; when
                    // the old list held placeholders it is redrawn in full instead of through the
                    // diff.
                    val diff = DiffUtil.calculateDiff(ListDiffCallback(adapter.items, categories, 0))
                    adapter.items = categories
                    if (adapter.pendingFirstLoad) {
                        adapter.notifyDataSetChanged()
                    } else {
                        diff.dispatchUpdatesTo(adapter)
                    }
                    adapter.pendingFirstLoad = false
                } else {
                    // Placeholder items shown until the categories arrive
                    val count = AppPreferences.recipesCategoryCountHint
                    // For example, a stored count of 6 gives six items with id -1 and no data, and
                    // isPlaceholder tells the next call to redraw in full.
                    val placeholders = ArrayList<ListItem>(count)
                    for (i in 0 until count) {
                        placeholders.add(ListItem(-1L, SearchFilterType.RecipeCategoryFilter, null))
                    }
                    adapter.items = placeholders
                    adapter.notifyDataSetChanged()
                    adapter.pendingFirstLoad = true
                }
                val shimmer = homeBinding.suggestedTagsLoader
                // The shimmer runs while filterOptions is null and is hidden once they arrive.
                shimmer.visibility = if (filterOptions == null) View.VISIBLE else View.GONE
                if (shimmer.visibility == View.VISIBLE) {
                    shimmer.showShimmer(true)
                } else {
                    shimmer.hideShimmer()
                }
                // Tags are rebuilt only when the options differ from those stored on the home view
                // below, so repeated states with equal options leave the tags alone; null options
                // clear them.
                if (homeView.filterOptions != filterOptions) {
                    tagsLayout.removeAllViews()
                    filterOptions?.forEach { option ->
                        val tagView = TagView(homeView.context)
                        tagView.setData(option.name)
                        tagView.setOnClickListener { onFilterClick(option) }
                        tagsLayout.addView(tagView)
                    }
                }
                homeView.filterOptions = filterOptions
            }
        }
        (binding as SearchBinding).searchHomeView.visibility = if (home != null) View.VISIBLE else View.GONE

        // The toolbar outline is enabled whenever home is visible; the end of this method disables
        // it again when results are visible with a query, so results win when both show.
        if ((binding as SearchBinding).searchHomeView.visibility == View.VISIBLE) {
            requireMainActivity().mainToolbarView.setOutlineEnabled(true)
        }

        val resultView = (binding as SearchBinding).searchResultView
        val owner = viewLifecycleOwner
        val onContentsClick: (ContentPreview) -> Unit = { viewModel.dispatch(ContentClick(it)) }
        val onMoreOptionsClick: (ContentPreview) -> Unit = { viewModel.dispatch(ContentSaveClick(it)) }
        val onAuthorClick: (User) -> Unit = { viewModel.dispatch(AuthorClick(it)) }
        val onFiltersClearClick: () -> Unit = { viewModel.dispatch(FiltersUpdate(SelectedFiltersData("searchFiltersKey", emptyList()))) }
        val onFiltersClick: (FiltersBundle) -> Unit = { viewModel.dispatch(OnFiltersClick(it)) }
        val listeners = SearchResultListeners(
            onContentsClick,
            onMoreOptionsClick,
            onAuthorClick,
            onFiltersClearClick,
            onFiltersClick
        )
        val resultBinding = resultView.binding
        val recyclerView = resultBinding.recyclerView
        resultBinding.errorView.reset()
        if (searchResult != null) {
            val listing = searchResult.listing
            // A new adapter is built on every state that has a result, and results are collected
            // in the view lifecycle's scope, so collection ends with the view.
            val adapter = SearchResultAdapter(
                owner,
                searchResult.config,
                listing.loadState,
                onMoreOptionsClick,
                onContentsClick,
                onAuthorClick
            )
            adapter.addLoadStateListener(EditCallbackDispatcher(11, resultView, adapter))
            recyclerView.adapter = adapter
            owner.lifecycleScope.launch {
                resultView.observeResults(searchResult, adapter)
            }
            pl.obsalix.smaker.utils.scrollToAnchor(recyclerView, listing, adapter) { it.key }
            val filtersView = resultBinding.filtersView
            // Both searchParams and withPhoto are asserted non-null whenever a result exists; a
            // null throws. The filters bar uses the same "searchFiltersKey" that onViewCreated
            // reads back from the saved state handle.
            val params = searchParams!!
            val data = SelectedFiltersData("searchFiltersKey", params.filters, params.onlyWithPhoto!!)
            val bundle = FiltersBundle(data, emptyList(), false, emptyMap())
            filtersView.setData(
                bundle,
                FiltersListeners(SearchResultCallback(listeners, 0), SearchResultCallback(listeners, 1))
            )
        } else {
            // Without a result the list keeps no adapter, and the section is hidden just below.
            recyclerView.adapter = null
        }
        (binding as SearchBinding).searchResultView.visibility = if (searchResult != null) View.VISIBLE else View.GONE
        // The event is logged on every state in which a section is visible, so repeated states log
        // it repeatedly.
        if ((binding as SearchBinding).searchResultView.visibility == View.VISIBLE ||
            (binding as SearchBinding).searchHomeView.visibility == View.VISIBLE
        ) {
            val context = requireContext()
            Analytics.trackScreen(AnalyticsScreen.SEARCH, context)
        }

        searchParams?.query?.let {
            if ((binding as SearchBinding).searchResultView.visibility == View.VISIBLE) {
                requireMainActivity().mainToolbarView.setOutlineEnabled(false)
            }
        }
    }
}
