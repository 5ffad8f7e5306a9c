/*
 * Shows the items of one cookbook and the actions around them. The bundle in the navigation
 * arguments builds the view model. Toolbar buttons, search and the copy bar call into that view
 * model, and its view states and events come back through handleState and handleEvent. handleState
 * refreshes the toolbar, rebinds the lazily created adapter to a new database result and starts
 * collecting its paging data. handleEvent turns events into navigation, sharing, copying and
 * dialogs. The adapter lives as long as the fragment, so the view-scoped parts (isFirstRender,
 * pagingObserver and the RecyclerView link) are reset or dropped with each view.
 */
package pl.obsalix.smaker.cookbooks.content

import analytics.Analytics
import analytics.AnalyticsEvent
import analytics.AnalyticsScreen
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.k1_2
import androidx.paging.CombinedLoadStates
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.navigation2.NavigationConfiguration
import app.navigation2.NavigationFragment
import viewmodel.BaseViewModel
import content.ContentListType
import app.binding.CookBookContentBinding
import app.views.ItemSpacingDecoration
import extensions.showContentPreviewDialog
import kotlinx.coroutines.launch
import navigation.navigateSafe
import pl.obsalix.backend.pojo.cookbook.Cookbook
import pl.obsalix.smaker.ActionGlobalSignInFragment
import pl.obsalix.smaker.R
import pl.obsalix.smaker.accountlogin.Referer
import pl.obsalix.smaker.bottomsheet.BaseBottomSheet
import pl.obsalix.smaker.cookbooks.edit.CookBookEditBundle
import pl.obsalix.smaker.navigation.Page
import pl.obsalix.smaker.reader.slider.ContentsSliderBundle
import pl.obsalix.smaker.reader.slider.ContentsSliderType
import pl.obsalix.smaker.reader.slider.ItemData
import pl.obsalix.smaker.utils.ShareData
import pl.obsalix.smaker.utils.shareContent

class CookBookContentFragment : NavigationFragment(R.layout.fragment_cookbooks_content) {

    /**
     * Shows the success message in copyCookbook once a copy succeeds.
     */
    var bottomSheetDelegate: BaseBottomSheet? = null

    override val configuration = NavigationConfiguration(withAppBottomNavigation = false)
    override val bindingInflater: (View) -> CookBookContentBinding = CookBookContentBinding::bind
    private val viewBinding get() = binding as CookBookContentBinding

    /**
     * Built by a factory from the bundle in the navigation arguments; the delegate is lazy, so the
     * arguments are read only when viewModel is first used.
     */
    val viewModel: CookBookContentViewModel by viewModels {
        CookBookContentViewModelFactory(this, contentViewModel.contentBundle, 0)
    }

    val contentViewModelLazy = navArgs<CookBookContentFragmentArgs>()
    private val contentViewModel by contentViewModelLazy

    override fun getViewModel(): BaseViewModel<*, *> = viewModel

    /**
     * Maps a search text to a reset of the search; setupSearch sets it and onDestroyView drops it.
     */
    var searchClearListener: ((String?) -> Unit)? = null

    /**
     * The adapter belongs to the fragment, not the view, so it is detached here to keep the
     * destroyed RecyclerView from being held through it; the listener is dropped for the same
     * reason.
     */
    override fun onDestroyView() {
        viewBinding.recyclerView.adapter = null
        searchClearListener = null
        super.onDestroyView()
    }

    /**
     * Set on every new view so that the first handleState rebinds the adapter even when its
     * databaseResult already equals the incoming one, as happens when the view is recreated and
     * the adapter survives.
     */
    private var isFirstRender = true

    @Suppress("LongMethod")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isFirstRender = true

        // Track cookbook content screen visited
        Analytics.trackScreen(AnalyticsScreen.COOKBOOK_CONTENT, requireContext())

        // Spacing is chosen per position by ContentCallback kind 3.
        val dividerItemDecoration =
            ItemSpacingDecoration(ContentCallback(this, 3))
        viewBinding.apply {
            recyclerView.addItemDecoration(dividerItemDecoration)

            toolbar.binding.apply {
                backIcon.setOnClickListener(CookBookContentClickListener(this@CookBookContentFragment, 0))
                editIcon.setOnClickListener(CookBookContentClickListener(this@CookBookContentFragment, 1))
                likeIcon.setOnClickListener(CookBookContentClickListener(this@CookBookContentFragment, 2))
                shareIcon.setOnClickListener(CookBookContentClickListener(this@CookBookContentFragment, 3))
            }
            recyclerView.adapter = adapter
            // Title changes handed back to this entry by the edit screen
            adapter.contentState = findNavController().currentBackStackEntry
                ?.savedStateHandle
                ?.getLiveData<String>("titleKey")
            setupSearch()
        }
    }

    private var pagingObserver: ((CombinedLoadStates) -> Unit)? = null

    private fun setupSearch() {
        // Local cookbooks get no search field.
        viewBinding.searchView.visibility =
            if (contentViewModel.contentBundle.cookbook.isLocal) View.GONE else View.VISIBLE
        viewBinding.searchView.setListener { query -> ContentCallback(this, 4)(query) }
        // Only an emptied query resets the search: "" or null searches for "", while
        // "pasta" is left to the search view's own listener.
        searchClearListener = { query -> if (query.isNullOrEmpty()) viewModel.handleAction(Search("")) }
        viewBinding.searchView.onClearClick = { viewModel.handleAction(Search("")) }
    }

    /**
     * Applies a view state to the toolbar icons, the like button, the adapter data and the copy
     * bar; the costly parts run only when their input changed.
     */
    @Suppress("LongMethod", )
    override fun handleState(state: Any) {
        val viewState = state as ViewState
        val uiState = viewState.result

        viewBinding.toolbar.apply {
            binding.apply {
                // Icons that depend only on the cookbook are reset only when it differs from the
                // one the toolbar last showed.
                if (cookbook != viewState.cookbook) {
                    cookbook = viewState.cookbook
                    editIcon.visibility = if (viewState.cookbook.isMine) View.VISIBLE else View.GONE
                    shareIcon.visibility = if (viewState.cookbook.isLocal) View.GONE else View.VISIBLE
                }

                // A null like state means it is not known yet, so the button stays hidden: isMine
                // false with isLiked null hides it, while isLiked true shows it
                // with the filled icon.
                val showLikeButton = !viewState.cookbook.isMine && viewState.isLiked != null
                likeIcon.visibility = if (showLikeButton) View.VISIBLE else View.GONE
                viewState.isLiked?.let {
                    likeIcon.setImageResource(if (it) R.drawable.ic_like_filled else R.drawable.ic_like)
                }
            }
        }

        val databaseResult = uiState.database
        // Rebinding happens only for a new database result or for the first state after the view
        // was created, so repeated states with the same result do not restart paging.
        if (adapter.databaseResult != databaseResult || isFirstRender) {
            isFirstRender = false
            adapter.databaseResult = databaseResult
            with(viewBinding) {
                loadingView.visibility = View.GONE
                // Replace the pages listener bound to the previous result
                pagingObserver?.let { adapter.removeLoadStateListener(it) }
                pagingObserver = k1_2(27, this@CookBookContentFragment, adapter).let { { states: CombinedLoadStates -> it(states); Unit } }
                adapter.addLoadStateListener(pagingObserver!!)
                // The item total comes from the result itself, not from the pages loaded so far.
                adapter.total = databaseResult.loadState
            }
            // Collection runs in the view's lifecycle scope, so it stops with the view;
            // collectCookbookPaging drops an unfinished submitData when a newer PagingData arrives.
            viewLifecycleOwner.lifecycleScope.launch {
                collectCookbookPaging(uiState)
            }
        }
        pl.obsalix.smaker.utils.scrollToAnchor(viewBinding.recyclerView, databaseResult, adapter) { it.localId }

        with(viewBinding.bottomView) {
            // Only non-local cookbooks can be copied; the click handler is rebound on every state.
            if (!viewState.cookbook.isLocal) {
                visibility = View.VISIBLE
                setData(CookbookCopyData(viewModel))
            } else {
                visibility = View.GONE
            }
        }
    }

    /**
     * Each event leads to exactly one action; since this when is a statement, a value that matches
     * no branch does nothing.
     */
    override fun handleEvent(viewEffect: Any) {
        when (viewEffect) {
            is Copy -> copyCookbook(viewEffect.item)
            is NavigateToEditing -> {
                // The edit screen gets both the cookbook and the database id of this content list.
                val action =
                    ActionCookbookContentListFragmentToCookbookEditFragment(
                        contentBundle = CookBookEditBundle(
                            cookbook = viewEffect.item,
                            contentFragmentDatabaseId = viewEffect.contentFragmentDatabaseId,
                            backCounterOnCookBookRemove = 2
                        )
                    )
                findNavController().navigateSafe(action)

                Analytics.trackEvent(requireContext(), AnalyticsEvent.COOKBOOK_EDIT_CLICK)
            }
            ContentSentinel.BACK -> findNavController().navigateUp()
            is Share -> viewEffect.item.url?.let {
                requireContext().shareContent(
                    ShareData(
                        ContentListType.COOKBOOK,
                        viewEffect.item.title,
                        it
                    )
                )

                Analytics.trackEvent(requireContext(), AnalyticsEvent.COOKBOOK_SHARE_CLICK)
            }
            is Save -> {
                showContentPreviewDialog(this, viewEffect.item)
            }
            is NavigateToItem -> {
                // The slider opens in cookbook preview mode at the tapped item, which is
                // identified by its id and type.
                val action =
                    ActionCookbookContentListFragmentToContentsSliderFragment(
                        sliderBundle = ContentsSliderBundle(
                            ContentsSliderType.COOKBOOK_CONTENT_PREVIEWS,
                            cookbook = viewEffect.cookbook,
                            itemData = ItemData(viewEffect.item.id, viewEffect.item.type),
                            databaseId = viewEffect.databaseId
                        ),
                    )

                findNavController().navigateSafe(action)
            }
            // Sign-in is opened with the cookbooks page as its referer.
            ContentSentinel.LOGIN -> {
                findNavController().navigate(
                    ActionGlobalSignInFragment(
                        Referer(Page.COOKBOOKS)
                    )
                )
            }
            is OpenAuthorFragment -> {
                // With a plain Bundle the key names are not checked when compiling, so they must
                // match the argument names of the profile destination.
                val bundle = Bundle()
                bundle.putLong("userId", viewEffect.author.id)
                bundle.putBoolean("withMyProfileConfig", false)
                findNavController().navigate(R.id.action_global_userProfileFragment, bundle)
            }
        }
    }

    /**
     * Created on first access in onViewCreated and kept for the fragment's life, so its
     * databaseResult outlives each view; this is why isFirstRender is needed.
     */
    val adapter by lazy { ContentFragmentLambda(this, 2)() as CookBookContentAdapter }

    /**
     * The click is tracked before copying, whatever the outcome; the success message shows only
     * when copyCookbook returns true, and the coroutine is cancelled if the view goes away first.
     */
    private fun copyCookbook(cookbook: Cookbook) {
        Analytics.trackEvent(requireContext(), AnalyticsEvent.COOKBOOK_COPY_CLICK)
        viewLifecycleOwner.lifecycleScope.launch {
            showCookbookLikeSheet(cookbook)
        }
    }
}
