/*
 * Builds the home screen: a pager whose first page is a "today" feed and whose later pages are
 * recipe categories, with tabs and the main toolbar. State from HomeViewModel arrives in
 * handleState, and one-off effects arrive in handleEffect, which navigates, opens the browser or
 * logs analytics. On a Loaded state, composeItems turns HomeData into pager items and a
 * category-to-database map, and that map is sent back to the view model. The DatabaseUpdated state
 * reuses the last composed items. Results left on the back stack by other screens (filters,
 * cropped photo, recipe id) are read each time the view is created. All view-bound references are
 * released in onDestroyView.
 */
package pl.obsalix.smaker.home

import pl.obsalix.smaker.ad.AdPlaces
import viewmodel.BaseViewModel
import analytics.Analytics
import analytics.AnalyticsEvent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import assistant2.Destination
import assistant2.FragmentTarget
import app.navigation2.NavigationConfiguration
import app.navigation2.NavigationFragment
import com.google.android.material.tabs.TabLayoutMediator
import app.tiles.TileItem as ContentItem
import app.tiles.TileType as ContentItemType
import app.tiles.SectionData as ContentSection
import databinding.FragmentHomeBinding
import app.recipe.filter.RecipeFilter as FilterType
import kotlinx.coroutines.launch
import home.items.Item as LatestItem
import home.items.HomeItemType as LatestItemType
import pl.obsalix.smaker.home.today.latest.RecipeCardsStackView.Data as LatestSection
import logging.AppLogger
import extensions.requireMainActivity
import extensions.showContentPreviewDialog
import navigation.navigateSafe as navigateSafely
import app.shopping.ui.ShoppingListItem as PaperItem
import shopping.ShoppingListItemType as PaperItemType
import pl.obsalix.smaker.home.today.shopping.ShoppingPaperSliderView.Data as PapersSection
import pl.obsalix.backend.AppPreferences
import pl.obsalix.backend.SmakerService
import pl.obsalix.backend.pojo.ContentType
import pl.obsalix.backend.pojo.RecipeCategory
import pl.obsalix.backend.pojo.database.ItemsDatabase as ContentDatabase
import pl.obsalix.backend.pojo.preview.ContentIdentifier
import pl.obsalix.backend.pojo.preview.ContentPreview
import pl.obsalix.backend.pojo.preview.recipe.RecipePreview
import pl.obsalix.smaker.ActionGlobalContentsSliderFragment
import pl.obsalix.smaker.ActionGlobalFiltersListFragment
import pl.obsalix.smaker.BuildType
import pl.obsalix.smaker.BuildConstants
import pl.obsalix.smaker.R
import pl.obsalix.smaker.crop.CropImageData
import pl.obsalix.smaker.home.category.CategoryConfig
import pl.obsalix.smaker.home.category.CategoryState
import pl.obsalix.smaker.reader.slider.ContentsSliderBundle
import pl.obsalix.smaker.reader.slider.ContentsSliderType
import pl.obsalix.smaker.search.filters.list.FiltersBundle
import pl.obsalix.smaker.search.filters.list.SelectedFiltersData
import pl.obsalix.smaker.speech.view.AssistantToolbarIconView
import pl.obsalix.smaker.utils.openUrlInBrowser
import app.home.holders.TodayContentCallbacks as TodayPage
import app.home.holders.HomeItem as TodaySection
import app.home.holders.ContentType2 as TodaySectionType
import app.views.SearchMode
import app.views.ViewRunnable
import assistant.AssistantManager

class HomeRootFragment :
    NavigationFragment(R.layout.fragment_home) {

    /**
     * The view model is scoped to this fragment, so it survives view recreation while the fragment
     * stays on the back stack.
     */
    internal val viewModel: HomeViewModel by viewModels()
    override fun getViewModel(): BaseViewModel<*, *> = viewModel

    /**
     * Binds to the view that was already inflated from R.layout.fragment_home rather than
     * inflating a new one.
     */
    override val bindingInflater: (View) -> FragmentHomeBinding = FragmentHomeBinding::bind

    /**
     * searchMode must stay non-null here, because onViewCreated passes it through requireNotNull
     * when attaching the photo detection view.
     */
    override val configuration: NavigationConfiguration = NavigationConfiguration(
        withAppBottomNavigation = true,
        mainToolbarViewOwner = SearchMode.Home
    )

    /**
     * Created on the first Loaded or DatabaseUpdated state and reused after that; onDestroyView
     * sets it back to null so the next view gets a fresh adapter.
     */
    internal var pagerAdapter: HomeRootAdapter? = null
    /**
     * Holds the result of the last composeItems call, so a DatabaseUpdated state can refill the
     * adapter without recomposing.
     */
    private var itemsWithDatabases: ItemsWithDatabases? = null

    /**
     * Assigned in onViewCreated; onStop reads it, so it must be set before the fragment can stop.
     */
    private lateinit var voiceHandler: AssistantManager

    /**
     * Links tabLayout to viewPager; it is created together with the adapter assignment and
     * detached in onDestroyView.
     */
    private var tabMediator: TabLayoutMediator? = null
    /**
     * Acts as a flag: while it is non-null, handleTutorial does not register another tutorial
     * listener.
     */
    internal var globalLayoutListener: TutorialLayoutListener? = null

    /**
     * Is false the first time a view is created and is set true at the end of onViewCreated. A
     * later view creation for the same fragment instance therefore launches a refresh, unless a
     * filters or photo result reset it to false first.
     */
    private var pendingInitialLoad = false

    // ==================== LIFECYCLE ====================

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The base class runs first, so binding and configuration are ready before the steps below
        // use them.
        super.onViewCreated(view, savedInstanceState)

        // The assistant manager comes from the hosting main activity, so this fragment needs that
        // activity.
        voiceHandler = requireMainActivity().assistantManager

        // Filters picked on the filters screen
        findNavController()
            .currentBackStackEntry
            ?.savedStateHandle
            ?.remove<SelectedFiltersData>("homeFiltersKey")
            ?.let { filtersData ->
                pendingInitialLoad = false
                // Takes the place of the automatic refresh: the view model reloads with the chosen
                // filters, and pendingInitialLoad was cleared so that no second refresh is
                // launched.
                viewModel.handleEvent(OnFiltersChanged(filtersData))
            }

        // Setup toolbar
        val mainToolbarView = requireMainActivity().mainToolbarView
        // The toolbar listeners are removed again with setListeners(null) in onDestroyView, so the
        // activity's toolbar does not keep this fragment.
        mainToolbarView.setListeners(HomeRootAction(this, 1))

        val homeSearchView = mainToolbarView.searchView
        val onSearchIconClick = HomeRootAction(this, 2)
        val onSearch = HomeRootAction(this, 3)
        (homeSearchView.binding.leftIcon as ImageView).setOnClickListener { onSearchIconClick() }
        // Search submissions from the toolbar search view are routed back to this fragment.
        homeSearchView.searchListener = onSearch

        // Turns on the add-recipe button of the shared toolbar while this screen is shown.
        mainToolbarView.setAddRecipeBtnEnabled(true)

        (binding as FragmentHomeBinding).viewPager.registerOnPageChangeCallback(HomePageChangeCallback(this))

        // The photo detection view gets the fragment, the coordinator layout, the search mode and
        // a listener. onDestroyView nulls each of these again.
        val photoDetectionView = (binding as FragmentHomeBinding).photoDetectionView
        val coordinatorLayout = (binding as FragmentHomeBinding).coordinatorLayout
        photoDetectionView.attach(
            this,
            coordinatorLayout,
            requireNotNull(configuration.mainToolbarViewOwner),
            HomeDataLoader(this)
        )

        // A cropped photo returned under "ocrDetectionPhotoKey" starts detection on its image URI
        // at once, and it also suppresses the automatic refresh.
        findNavController()
            .currentBackStackEntry
            ?.savedStateHandle
            ?.remove<CropImageData>("ocrDetectionPhotoKey")
            ?.let { cropImageData ->
                pendingInitialLoad = false
                (binding as FragmentHomeBinding).photoDetectionView.startDetection(cropImageData.imageUri)
            }

        // Example: on the first creation the flag is false, so nothing is launched. After
        // returning from another screen it is true, so the refresh runs, unless a filters or photo
        // result above cleared it.
        if (pendingInitialLoad) {
            viewLifecycleOwner.lifecycleScope.launch { delayedShowAction() }
        }

        // Set after the check, so only the next view creation of this instance is affected.
        pendingInitialLoad = true

        // A recipe id returned under "recipeKey" is read after the refresh decision, so it never
        // affects whether a refresh runs.
        findNavController()
            .currentBackStackEntry
            ?.savedStateHandle
            ?.remove<Long>("recipeKey")
            ?.let { recipeId ->
                viewModel.handleEvent(OpenRecipe(recipeId))
            }

        // Binds the activity's assistant toolbar icon to the search destination, with this
        // fragment as the target.
        voiceHandler.setAssistantIcon(
            requireMainActivity().findViewById<AssistantToolbarIconView>(R.id.voiceAssistanceIcon)!!,
            Destination.SEARCH,
            FragmentTarget.HOME_ROOT_FRAGMENT
        )
    }

    /**
     * Each time the fragment stops, false is sent as the microphone event.
     */
    override fun onStop() {
        super.onStop()
        // Sent after super.onStop() on every stop, not only when the view is destroyed.
        voiceHandler.sendMicrophoneEvent(false)
    }

    /**
     * Teardown runs before super.onDestroyView() and drops every reference the pager, tabs and
     * photo detection view hold, so none of them outlives this view.
     */
    override fun onDestroyView() {
        (binding as FragmentHomeBinding).viewPager.adapter = null
        tabMediator?.detach()
        tabMediator = null
        pagerAdapter = null
        globalLayoutListener = null

        val photoDetectionView = (binding as FragmentHomeBinding).photoDetectionView
        // Any running detection job is cancelled, so it cannot report to a fragment whose view is
        // gone.
        photoDetectionView.detectionJob?.cancel()
        photoDetectionView.detectionJob = null
        photoDetectionView.fragment = null
        photoDetectionView.coordinatorLayout = null
        photoDetectionView.homeCallbacks = null
        photoDetectionView.searchMode = null
        photoDetectionView.activityLauncher = null
        // Clears the toolbar listeners that onViewCreated installed, unless a new root screen,
        // built in this one's place after a sign-in change, has installed its own already.
        val shown = parentFragmentManager.primaryNavigationFragment
        if (shown === this || shown !is HomeRootFragment) requireMainActivity().mainToolbarView.setListeners(null)

        super.onDestroyView()
    }

    // ==================== STATE HANDLING ====================

    override fun handleState(state: Any) {
        val viewState = state as ViewState
        // Loading and NoData hide the content and the toolbar, Loaded and DatabaseUpdated show the
        // pager, and Error shows the state view with a retry callback.
        when (viewState.state) {
            HomeLoadState.Loading, HomeLoadState.NoData -> {
                (binding as FragmentHomeBinding).content.visibility = View.INVISIBLE
                (binding as FragmentHomeBinding).viewPager.visibility = View.INVISIBLE
                requireMainActivity().mainToolbarView.visibility = View.INVISIBLE
                (binding as FragmentHomeBinding).stateView.reset()
                // Loading posts a runnable to savingView. NoData only hides savingView, so it
                // leaves a blank screen with no error view.
                if (viewState.state == HomeLoadState.Loading) {
                    val savingView = (binding as FragmentHomeBinding).savingView
                    savingView.post(ViewRunnable(savingView, 3))
                } else {
                    (binding as FragmentHomeBinding).savingView.hide()
                }
            }
            // Both states show the pager; they differ only in whether the items are recomposed
            // from fresh data.
            HomeLoadState.Loaded, HomeLoadState.DatabaseUpdated -> {
                (binding as FragmentHomeBinding).content.visibility = View.VISIBLE
                (binding as FragmentHomeBinding).viewPager.visibility = View.VISIBLE
                requireMainActivity().mainToolbarView.visibility = View.VISIBLE
                (binding as FragmentHomeBinding).stateView.reset()
                (binding as FragmentHomeBinding).savingView.hide()

                // The adapter is built once per view, and the items are then replaced on every
                // state.
                if (pagerAdapter == null) {
                    pagerAdapter = createHomeRootAdapter()
                    pagerAdapter?.lifecycleOwner = viewLifecycleOwner
                }

                // Loaded requires viewState.data to be non-null; DatabaseUpdated keeps the
                // previous composition. If DatabaseUpdated arrives before any Loaded, the field is
                // null and the logging branch runs.
                itemsWithDatabases = if (viewState.state == HomeLoadState.Loaded) {
                    composeItems(viewState.data!!)
                } else {
                    itemsWithDatabases
                }
                itemsWithDatabases?.let { loaded ->
                    val adapter = pagerAdapter!!
                    adapter.items = loaded.items as List<Item>
                    // The whole item list is replaced, so every page is rebound.
                    adapter.notifyDataSetChanged()
                } ?: run {
                    AppLogger.e(
                        NullPointerException("Variable itemsWithDatabases is null when it shouldn't be"),
                        "veiwState: $viewState"
                    )
                }

                // The adapter and the mediator are set only once per view. offscreenPageLimit 1
                // keeps one neighbouring page on each side alive.
                if ((binding as FragmentHomeBinding).viewPager.adapter == null) {
                    (binding as FragmentHomeBinding).viewPager.adapter = pagerAdapter
                    (binding as FragmentHomeBinding).viewPager.offscreenPageLimit = 1
                    tabMediator = TabLayoutMediator(
                        (binding as FragmentHomeBinding).tabLayout,
                        (binding as FragmentHomeBinding).viewPager,
                        HomeDataLoader(this)
                    )
                }

                // The mediator is attached only when it is not attached yet, so repeated states do
                // not attach it twice.
                if (!tabMediator!!.isAttached) tabMediator!!.attach()

                handleTutorial()

                // Only Loaded sends the database map back. A DatabaseUpdated state does not send
                // it, so this method never sends the map twice for the same composition.
                if (viewState.state == HomeLoadState.Loaded && itemsWithDatabases != null) {
                    viewModel.handleEvent(OnDatabaseChanged(itemsWithDatabases!!.databases))
                }
            }
            HomeLoadState.Error -> {
                (binding as FragmentHomeBinding).content.visibility = View.INVISIBLE
                (binding as FragmentHomeBinding).viewPager.visibility = View.INVISIBLE
                requireMainActivity().mainToolbarView.visibility = View.INVISIBLE
                (binding as FragmentHomeBinding).savingView.hide()
                // The error view is shown only when a cause is present; without one the screen
                // stays blank.
                val cause = viewState.cause
                if (cause != null) {
                    (binding as FragmentHomeBinding).stateView.showError(cause, HomeRootAction(this, 4))
                }
            }
        }
    }

    /**
     * Builds the adapter's callbacks for the today page and for the category pages, each wired
     * back to this fragment.
     */
    private fun createHomeRootAdapter(): HomeRootAdapter {
        val todayCallbacks = TodayContentItemListeners(
            { item: ContentPreview, type: HomeTab -> viewModel.handleEvent(ItemClick(item, type, null)) },
            HomeRootClickListener(this, 7),
            HomeRootClickListener(this, 0),
            HomeRootClickListener(this, 1),
            HomeRootClickListener(this, 2),
            HomeRootAction(this, 0)
        )
        val categoryCallbacks = CategoryRecipeItemListeners(
            { item: RecipePreview, type: HomeTab, category: RecipeCategory -> viewModel.handleEvent(ItemClick(item, type, category)) },
            HomeRootClickListener(this, 3),
            HomeRootClickListener(this, 4),
            FiltersListeners(HomeRootClickListener(this, 5), HomeRootClickListener(this, 6))
        )
        return HomeRootAdapter(todayCallbacks, categoryCallbacks)
    }

    /**
     * Builds page 0 (today) and one page per category, in order, together with a map from each
     * category to the database its page uses. LinkedHashMap keeps the categories in insertion
     * order.
     */
    private fun composeItems(data: HomeData): ItemsWithDatabases {
        val databases = LinkedHashMap<RecipeCategory, ContentDatabase>()
        val items = ArrayList<Item>()
        val today = data.today
        val latestData = today.latest
        val featured = today.featured

        val latestRecipes = latestData.recipes
        val latestItems = ArrayList<LatestItem>()
        // A loaded list always ends with a LastItem marker. For example, 3 recipes give 4 items,
        // and 0 recipes still give 1 item, so the section counts as present whenever it is loaded.
        if (latestRecipes.isLoaded) {
            for (preview in latestRecipes.items) {
                latestItems.add(LatestItem(LatestItemType.RecipeTile, preview))
            }
            latestItems.add(LatestItem(LatestItemType.LastItem, null))
        }
        val latestSection = LatestSection(latestItems)

        val occasional = featured.occasional.result
        val occasionalTitle = occasional.title
        val occasionalItems = ArrayList<ContentItem>()
        if (occasional.isLoaded) {
            for (preview in occasional.items) {
                occasionalItems.add(ContentItem(ContentItemType.ContentTile, preview))
            }
            occasionalItems.add(ContentItem(ContentItemType.LastItem, null))
        }
        // The occasional section carries its title, while the articles section below has none.
        val occasionalSection = ContentSection(occasionalTitle, occasionalItems, HomeTab.OCCASIONAL)

        val articles = featured.articles.result
        val articleItems = ArrayList<ContentItem>()
        if (articles.isLoaded) {
            for (preview in articles.items) {
                articleItems.add(ContentItem(ContentItemType.ContentTile, preview))
            }
            articleItems.add(ContentItem(ContentItemType.LastItem, null))
        }
        val articlesSection = ContentSection(null, articleItems, HomeTab.ARTICLES)

        val shoppingPapers = today.shoppingPapers
        val paperItems = ArrayList<PaperItem>()
        if (shoppingPapers.isLoaded) {
            for (paper in shoppingPapers.items) {
                paperItems.add(PaperItem(PaperItemType.Content, paper))
            }
            paperItems.add(PaperItem(PaperItemType.LastItem, null))
        }
        val papersSection = PapersSection(paperItems)

        // A section is empty only when its source was not loaded, because loaded sources always
        // hold at least the LastItem marker.
        val noLatest = latestSection.recipes.isEmpty()
        val noOccasional = occasionalSection.items.isEmpty()
        val noArticles = articlesSection.items.isEmpty()
        val noPapers = paperItems.isEmpty()

        // Each filled section is followed by its ad slot
        val sections = listOfNotNull(
            if (!noLatest) TodaySection(TodaySectionType.Latest, latestSection) else null,
            if (!noLatest) TodaySection(TodaySectionType.Ad1, AdPlaces.RECTANGLE_SG) else null,
            null,
            if (!noOccasional) TodaySection(TodaySectionType.Occasional, occasionalSection) else null,
            if (!noOccasional) TodaySection(TodaySectionType.Ad2, AdPlaces.RECTANGLE_SG2) else null,
            if (!noArticles) TodaySection(TodaySectionType.Articles, articlesSection) else null,
            if (!noArticles) TodaySection(TodaySectionType.Ad3, AdPlaces.RECTANGLE_SG3) else null,
            if (!noPapers) TodaySection(TodaySectionType.ShoppingPapers, papersSection) else null,
            if (!noPapers) TodaySection(TodaySectionType.Ad4, AdPlaces.RECTANGLE_FOOTER) else null
        )
        items.add(Item(HomeSection.Today, TodayPage(sections)))

        val categoriesData = data.categories
        val cachedDatabases = categoriesData.databases
        val filtersChanged = categoriesData.filtersChanged
        // Page 0 is the Today page, category pages follow it
        categoriesData.categories.forEachIndexed { index, category ->
            val page = index + 1
            // filters and selectedFilters are read from the same categoriesData on every
            // iteration.
            val filters = categoriesData.filters
            val selectedFilters = categoriesData.selectedFilters
            val filterId = category.filterId
            // A category with no stored selection falls back to a selection under "homeFiltersKey"
            // that holds only its own filter id.
            val filtersData = selectedFilters[filterId]
                ?: SelectedFiltersData("homeFiltersKey", listOf(filterId), categoryId = filterId)
            // A cached database is considered only when filtersChanged is not true for this
            // filter; a missing entry counts as unchanged here.
            val cachedDatabase = if (filtersChanged[filterId] == true) {
                null
            } else {
                cachedDatabases[category]
            }
            // page is index plus one, so the first category matches currentPage 1.
            val isCurrentPage = categoriesData.currentPage == page
            val categoryConfig = CategoryConfig(category, AdPlaces.RECTANGLE)
            // The cached database id is passed only for the page currently shown and only when a
            // cached database exists; every other page gets null as the id.
            var database = SmakerService.createCategoryDatabase(
                category,
                filtersData.isOnlyForPhoto,
                filtersData.selectedFiltersUids,
                if (isCurrentPage && cachedDatabase != null) cachedDatabase.itemCount else null
            )
            // Collects the option ids of every CATEGORY-type filter except this category's own id;
            // the same id can appear more than once if several category filters list it.
            val otherCategoryIds = ArrayList<String>()
            for (filter in filters) {
                if (filter.type == FilterType.CATEGORY) {
                    for (option in filter.options) {
                        if (option.uid != filterId) {
                            otherCategoryIds.add(option.uid)
                        }
                    }
                }
            }
            val filtersBundle = FiltersBundle(
                filtersData,
                otherCategoryIds,
                true,
                mapOf(FilterType.CATEGORY to filterId)
            )
            // CategoryState receives the database built just above.
            val categoryState = CategoryState(database, category, categoryConfig, filtersBundle)
            // Only an explicit false in filtersChanged replaces the database stored in the map
            // with the cached one, which then must exist or the !! throws. A missing entry keeps
            // the newly built database.
            if (filtersChanged[filterId] == false) {
                database = cachedDatabases[category]!!
            }
            databases[category] = database
            items.add(Item(HomeSection.Category, categoryState))
        }
        // items holds the today page first and then one page per category in list order; databases
        // has the same category order.
        return ItemsWithDatabases(items, databases)
    }

    // ==================== EVENT HANDLING ====================

    override fun handleEvent(viewEffect: Any) {
        // Each effect maps to exactly one navigation, browser or dialog action.
        when (viewEffect) {
            is ContentsSliderNavigation -> navigateToContentsSlider(viewEffect)
            is NavigateToContentsSliderAction -> openRecipe(viewEffect.recipeId)
            is NavigateToListFragment -> navigateToListFragment(viewEffect)
            is NavigateBackAction -> openDingPapers()
            is ShowSaveDialog -> showContentPreviewDialog(this, viewEffect.contentPreview)
            is OpenAuthorFragment -> openAuthorFragment(viewEffect)
            is NavigateToDingPaper -> openDingPaper(viewEffect.url)
            is NavigateToFiltersFragment -> navigateToFilters(viewEffect.filtersBundle)
            is RefreshEffect -> launchRefresh()
        }
    }

    /**
     * Launches the same refresh block that onViewCreated uses, tied to the view's lifecycle so it
     * stops with the view.
     */
    private fun launchRefresh() {
        viewLifecycleOwner.lifecycleScope.launch { delayedShowAction() }
    }

    /**
     * All four tabs open the contents slider with the event's item and database id; only CATEGORY
     * also passes the category.
     */
    private fun navigateToContentsSlider(event: ContentsSliderNavigation) {
        val itemData = event.itemData
        val databaseId = event.databaseId
        when (event.type) {
            HomeTab.LATEST -> {
                findNavController().navigateSafely(
                    ActionHomeRootFragmentToContentsSliderFragment(
                        ContentsSliderBundle(
                            source = ContentsSliderType.LATEST_RECIPE_PREVIEWS,
                            itemData = itemData,
                            databaseId = databaseId
                        )
                    )
                )
            }
            HomeTab.OCCASIONAL -> {
                val navController = findNavController()
                val bundle = ContentsSliderBundle(
                    source = ContentsSliderType.OCCASIONAL_RECIPE_PREVIEWS,
                    itemData = itemData,
                    databaseId = databaseId
                )
                // The label is itemData's itemId turned into text, which is the word null when
                // itemData is null. It is logged before navigating.
                Analytics.trackEvent(
                    requireContext(),
                    AnalyticsEvent.OCCASIONAL_RECIPES_CLICK,
                    bundle.itemData?.itemId.toString()
                )
                navController.navigateSafely(ActionHomeRootFragmentToContentsSliderFragment(bundle))
            }
            HomeTab.ARTICLES -> {
                findNavController().navigateSafely(
                    ActionHomeRootFragmentToContentsSliderFragment(
                        ContentsSliderBundle(
                            source = ContentsSliderType.ARTICLE_PREVIEWS,
                            itemData = itemData,
                            databaseId = databaseId
                        )
                    )
                )
            }
            HomeTab.CATEGORY -> {
                findNavController().navigateSafely(
                    ActionHomeRootFragmentToContentsSliderFragment(
                        ContentsSliderBundle(
                            source = ContentsSliderType.CATEGORY_RECIPE_PREVIEWS,
                            itemData = itemData,
                            category = event.category,
                            databaseId = databaseId
                        )
                    )
                )
            }
        }
    }

    /**
     * Opens the slider for a single recipe, identified by its id and the RECIPE content type.
     */
    private fun openRecipe(recipeId: Long) {
        val navController = findNavController()
        val bundle =
            ContentsSliderBundle(
                source = ContentsSliderType.DYNAMIC_CONTENT_PREVIEWS,
                identifiers = listOf(ContentIdentifier(recipeId, ContentType.RECIPE))
            )
        navController.navigate(ActionGlobalContentsSliderFragment(bundle))
    }

    /**
     * Navigates first and then logs the analytics event that matches the list kind.
     */
    private fun navigateToListFragment(event: NavigateToListFragment) {
        val databaseId = event.databaseId
        when (event.type) {
            HomeListKind.LATEST -> {
                findNavController().navigateSafely(NavigateToLatestRecipesAction(databaseId))
            }
            HomeListKind.OCCASIONAL -> {
                findNavController().navigateSafely(
                    ActionHomeRootFragmentToOccasionalContentListFragment(databaseId, event.title!!)
                )
            }
            // The articles list is opened through a plain action with no arguments, so the event's
            // databaseId is not used for this kind.
            HomeListKind.ARTICLES -> findNavController().navigateSafely(
                ActionOnlyNavDirections(R.id.action_homeRootFragment_to_articlesListFragment)
            )
        }
        val analyticsKey = when (event.type) {
            HomeListKind.LATEST -> AnalyticsEvent.SHOW_MORE_LATEST_CLICK
            HomeListKind.OCCASIONAL -> AnalyticsEvent.SHOW_MORE_OCCASIONAL_CLICK
            HomeListKind.ARTICLES -> AnalyticsEvent.SHOW_MORE_ARTICLES_CLICK
        }
        Analytics.trackEvent(requireContext(), analyticsKey)
    }

    private fun openDingPapers() {
        val context = requireContext()
        // ITG and ITG_OLD builds read one string resource, while BETA and PROD read another.
        val dingPapersLink = resources.getString(
            when (BuildConstants.BUILD_TYPE) {
                BuildType.ITG_OLD, BuildType.ITG -> R.string.ding_itg_url
                BuildType.BETA, BuildType.PROD -> R.string.ding_prod_url
            }
        )
        openUrlInBrowser(context, dingPapersLink)
        Analytics.trackEvent(requireContext(), AnalyticsEvent.SHOW_MORE_SHOPPING_PAPERS_CLICK)
    }

    /**
     * Opens the user profile for the author's id through a global action, with the my-profile
     * configuration turned off.
     */
    private fun openAuthorFragment(event: OpenAuthorFragment) {
        val navController = findNavController()
        val bundle = Bundle()
        bundle.putLong("userId", event.author.id)
        bundle.putBoolean("withMyProfileConfig", false)
        navController.navigate(R.id.action_global_userProfileFragment, bundle)
    }

    /**
     * The url from the effect is opened as given, with no analytics event.
     */
    private fun openDingPaper(notificationUrl: String) {
        openUrlInBrowser(requireContext(), notificationUrl)
    }

    /**
     * Opens the filters screen; the filters that screen returns come back through
     * "homeFiltersKey", which onViewCreated reads.
     */
    private fun navigateToFilters(filtersBundle: FiltersBundle) {
        findNavController()
            .navigate(
                ActionGlobalFiltersListFragment(filtersBundle)
            )
    }

    // The tutorial listener is added once, unless the tutorial was already shown
    private fun handleTutorial() {
        // This check also keeps repeated Loaded or DatabaseUpdated states within one view from
        // adding more listeners.
        if (globalLayoutListener != null) return
        if (AppPreferences.isHomeStage1And2TutorialShowed) return
        // The listener is kept in the field so onDestroyView can drop it, and the next view can
        // then register its own.
        globalLayoutListener = TutorialLayoutListener(this, 0)
        (binding as FragmentHomeBinding).root.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
    }
}
