/*
 * Shows article categories as ViewPager2 pages with tabs, driven by ArticlesViewModel states and
 * one-shot effects. handleState switches the tab layout, pager, error view and saving view between
 * loading, error and loaded. On Loaded it builds a page list: one "all" page first, then one per
 * category. It attaches the adapter and TabMediator once per view and reports the new per-page
 * item databases back to the view model. onDestroyView clears the adapter and mediator so that the
 * next view starts fresh.
 */
package pl.obsalix.smaker.articles

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import pl.obsalix.backend.SmakerService
import pl.obsalix.backend.pojo.ArticleCategory
import pl.obsalix.backend.pojo.database.ItemsDatabase
import pl.obsalix.smaker.R
import pl.obsalix.smaker.reader.slider.ContentsSliderBundle
import pl.obsalix.smaker.reader.slider.ContentsSliderType
import pl.obsalix.smaker.reader.slider.ItemData
import pl.obsalix.smaker.ad.AdPlaces
import analytics.Analytics
import analytics.AnalyticsScreen
import databinding.ArticlesBinding
import extensions.showContentPreviewDialog as showPhotoDialog
import app.navigation2.NavigationConfiguration
import app.navigation2.NavigationFragment
import androidx.navigation.fragment.findNavController
import com.google.android.material.tabs.TabLayoutMediator as TabMediator
import app.views.ViewRunnable
import viewmodel.BaseViewModel

class ArticlesListFragment : NavigationFragment(R.layout.fragment_articles_list) {
    internal val viewModel: ArticlesViewModel by viewModels()
    override fun getViewModel(): BaseViewModel<*, *> = viewModel
    /**
     * The navigation configuration is fixed for this screen and built from these two constants.
     */
    override val configuration = NavigationConfiguration(withAppBottomNavigation = false)
    override val bindingInflater: (View) -> ArticlesBinding = ArticlesBinding::bind

    internal var pagerAdapter: ArticlesCategoriesAdapter? = null
    private var tabMediator: TabMediator? = null

    /**
     * Survives view destruction, because it belongs to the fragment and not to the view, so a
     * second onViewCreated can tell it is a re-creation.
     */
    private var wasViewCreated = false

    /**
     * The pager adapter is cleared and the mediator detached before super, so that the next Loaded
     * state builds a new adapter and mediator for the new view.
     */
    override fun onDestroyView() {
        (binding as ArticlesBinding).viewPager.adapter = null
        tabMediator?.detach()
        tabMediator = null
        pagerAdapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        Analytics.trackScreen(AnalyticsScreen.ARTICLES, requireContext())

        (binding as ArticlesBinding).toolbar.onLeftIconClicked = ArticlesListFragmentCallback(this, 0)

        // Registered on every view creation; each new view gets its own ViewPager2, so callbacks
        // are not stacked.
        (binding as ArticlesBinding).viewPager.registerOnPageChangeCallback(ArticlesPageChangeCallback(this))

        // Reload runs only when the view is re-created, and on the view lifecycle scope, so it is
        // cancelled if the view goes away.
        if (wasViewCreated) {
            // The view is being recreated, so the pages are refreshed
            viewLifecycleOwner.lifecycleScope.launch { delayedEventCoroutine() }
        }

        wasViewCreated = true
    }

    override fun handleEvent(viewEffect: Any) {
        when (viewEffect) {
            is NavigateToContentsSlider -> {
                val preview = viewEffect.item
                // The slider opens on the chosen preview inside the database that the effect
                // names, so it pages through that category's items.
                findNavController().navigate(
                    ActionArticlesListFragmentToContentsSlider(
                        ContentsSliderBundle(
                            source = ContentsSliderType.ARTICLE_PREVIEWS,
                            databaseId = viewEffect.databaseId,
                            itemData = ItemData(
                                itemId = preview.id,
                                itemType = preview.type,
                            ),
                        )
                    )
                )
            }
            is ShowSaveDialog -> {
                showPhotoDialog(this, viewEffect.item)
            }
        }
    }

    override fun handleState(state: Any) {
        val viewState = state as ArticlesViewState
        when (viewState.state) {
            ArticlesLoadState.Loading -> with(binding as ArticlesBinding) {
                tabLayout.visibility = View.GONE
                viewPager.visibility = View.GONE
                errorView.reset()
                savingView.post(ViewRunnable(savingView, 3))
            }
            // When the cause is null, both pager and tabs stay hidden and no error view is shown.
            ArticlesLoadState.Error -> with(binding as ArticlesBinding) {
                tabLayout.visibility = View.GONE
                viewPager.visibility = View.GONE
                savingView.hide()
                viewState.cause?.let {
                    errorView.showError(it, ArticlesListFragmentCallback(this@ArticlesListFragment, 1))
                }
            }
            // A database update changes no visible state here.
            ArticlesLoadState.DatabaseUpdated -> Unit
            ArticlesLoadState.Loaded -> with(binding as ArticlesBinding) {
                tabLayout.visibility = View.VISIBLE
                viewPager.visibility = View.VISIBLE
                errorView.reset()
                savingView.hide()

                // Created once per view; later Loaded states reuse it and only replace its items.
                if (pagerAdapter == null) {
                    pagerAdapter = ArticlesCategoriesAdapter(
                        listeners = ArticlesItemListeners(
                            { item, categoryName -> viewModel.handleEvent(ArticleClick(item, categoryName)) },
                            { viewModel.handleEvent(ArticleSaveClick(it)) },
                        )
                    ).also {
                        it.lifecycleOwner = viewLifecycleOwner
                    }
                }

                val categories = viewState.articlesCategories
                val databases = viewState.articlesDatabases
                val pagerPosition = viewState.pagerPosition
                // A LinkedHashMap keeps page order. A category whose name repeats overwrites the
                // earlier value but keeps the first position.
                val newDatabases = LinkedHashMap<String, ItemsDatabase>()
                val items = ArrayList<TypedItem>()

                // The first page holds all categories, so category pages start at position 1
                val allTitle = resources.getString(R.string.all)
                // A synthetic category for the "all" page, keyed by the localized title in the
                // database maps.
                val allCategory = ArticleCategory(-1L, allTitle, "")
                val allDatabase = databases[allTitle]
                val allAdConfig = ArticlesAdapterConfig(allTitle, AdPlaces.RECTANGLE)
                // The known item count is reused only for the page at pagerPosition. With
                // pagerPosition 0 and an existing "all" database, its itemCount is passed; every
                // other page gets null.
                val allItemsDatabase = SmakerService.createItemsDatabase(
                    allCategory,
                    if (pagerPosition != 0 || allDatabase == null) null else allDatabase.itemCount,
                )
                val allParams = ArticlesListParams(allItemsDatabase, allCategory, allAdConfig)
                newDatabases[allTitle] = allItemsDatabase
                items.add(TypedItem(ArticleCategoryKind.ArticleCategory, allParams))

                // Category pages are shifted by one for the "all" page. The category at index 2 is
                // page 3 and keeps its item count only when pagerPosition is 3.
                categories.forEachIndexed { index, category ->
                    val position = index + 1
                    val name = category.name
                    val database = databases[name]
                    val adConfig = ArticlesAdapterConfig(name, AdPlaces.RECTANGLE)
                    val itemsDatabase = SmakerService.createItemsDatabase(
                        category,
                        if (pagerPosition != position || database == null) null else database.itemCount,
                    )
                    val params = ArticlesListParams(itemsDatabase, category, adConfig)
                    newDatabases[name] = itemsDatabase
                    items.add(TypedItem(ArticleCategoryKind.ArticleCategory, params))
                }

                // The whole item list is replaced and fully rebound, because there is no diffing.
                pagerAdapter!!.items = items
                pagerAdapter!!.notifyDataSetChanged()

                // The adapter and mediator are set up only on the first Loaded state after view
                // creation, with one offscreen page kept on each side.
                if (viewPager.adapter == null) {
                    viewPager.adapter = pagerAdapter
                    viewPager.offscreenPageLimit = 1
                    tabMediator =
                        TabMediator(tabLayout, viewPager) { tab, position -> tab.text = pagerAdapter!!.getCategoryTitle(position) }
                }
                // A detached mediator is re-attached here, so later Loaded states leave an
                // attached mediator untouched.
                if (!tabMediator!!.isAttached) {
                    tabMediator!!.attach()
                }
                // Sends the freshly created databases back, so the next state can look up counts
                // by page name.
                viewModel.handleEvent(OnDatabaseChanged(newDatabases))
            }
        }
    }
}
