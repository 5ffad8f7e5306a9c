/*
 * Lists video recipe previews in a paged RecyclerView and turns the view model's effects into
 * navigation. Each view state builds a new VideoPreviewAdapter that sends play, like and author
 * taps to the view model, and the view model's paging flow is collected into that adapter. Effects
 * open the content slider, open a URL in a custom tab, or open the author's profile. binding is
 * used with !!, so these methods need a live view.
 */
package pl.obsalix.smaker.videorecipes

import analytics.Analytics
import analytics.Page
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.r
import base.BaseFragment
import base.PageConfig
import browser.openInChromeCustomTabDefault
import databinding.FragmentVideoRecipesListBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import pl.obsalix.smaker.R
import pl.obsalix.smaker.reader.slider.ContentsSliderBundle
import pl.obsalix.smaker.reader.slider.ContentsType
import pl.obsalix.smaker.reader.slider.ItemData
import pl.obsalix.smaker.shopping.root.RootToolbarConfig
import scrolling.smoothSnapToPosition

class VideoRecipesListFragment :
    BaseFragment<VideoRecipesListViewState, FragmentVideoRecipesListBinding, VideoRecipesListEffect>(
        R.layout.fragment_video_recipes_list
    ) {

    private val args: VideoRecipesListFragmentArgs by navArgs()
    private val viewModel: VideoRecipesListViewModel by viewModels(
        factoryProducer = { defaultViewModelProviderFactory }
    )
    private val pageConfig = PageConfig(2, false)
    private val toolbarConfig = RootToolbarConfig(2)
    /**
     * Holds the collection started by the latest renderViewState, so the next render can cancel it
     * before starting another.
     */
    private var loadJob: Job? = null

    override fun providePageConfig() = pageConfig

    override fun provideToolbarConfig() = toolbarConfig

    override fun provideViewModel() = viewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Analytics.logScreenView(Page.VIDEO_RECIPES, requireContext())

        // The left toolbar icon pops the back stack.
        binding!!.toolbar.setOnLeftIconClicked { findNavController().popBackStack() }
        with(binding!!.recyclerView) {
            layoutManager = LinearLayoutManager(context)
            r(context).also {
                it.a = resources.getDrawable(R.drawable.item_spacing_small, null)!!
            }.let { g(it) }
        }
    }

    override fun onDestroyView() {
        // Cleared before super so the RecyclerView drops the adapter, which holds the view
        // lifecycle and the click lambdas, once the view goes away.
        binding!!.recyclerView.adapter = null
        super.onDestroyView()
    }

    override fun handleViewEffect(viewEffect: VideoRecipesListEffect) {
        // OpenVideoRecipe opens the slider on the tapped preview with its id, type and list
        // position; OpenUserProfile passes the author's id with withMyProfileConfig set to false.
        when (viewEffect) {
            is OpenVideoRecipe -> android.support.v4.media.session.a_2.c(this).navigateTo(
                ContentsSliderDirection(
                    ContentsSliderBundle(
                        contentsType = ContentsType.VIDEO_RECIPE_PREVIEWS,
                        initialPage = ItemData(viewEffect.preview.id, viewEffect.preview.type),
                        initialPosition = viewEffect.position
                    )
                )
            )
            is OpenUrl -> openInChromeCustomTabDefault(this, viewEffect.url)
            is OpenUserProfile -> android.support.v4.media.session.a_2.c(this).navigateToDestination(
                R.id.action_global_userProfileFragment,
                Bundle().apply {
                    putLong("userId", viewEffect.preview.author.id)
                    putBoolean("withMyProfileConfig", false)
                }
            )
        }
    }

    override fun renderViewState(viewState: VideoRecipesListViewState) {
        binding!!.loadingView.hide()
        // A new adapter is built for every view state with that state's config and replaces the
        // previous one on the RecyclerView.
        val adapter = VideoPreviewAdapter(
            viewLifecycleOwner.lifecycle,
            viewState.config,
            { preview, position -> viewModel.onPreviewPlayClick(preview, position) },
            { preview, position -> viewModel.onPreviewLikeClick(preview, position) }
        ) { preview ->
            viewModel.onPreviewAuthorClick(preview)
        }.apply {
            // Each load-state change is sent together with the adapter's itemCount at that moment.
            addLoadStateListener { loadStates -> viewModel.onLoadStatesChanged(loadStates, itemCount) }
        }
        binding!!.recyclerView.adapter = adapter
        // Cancelling the previous collection stops it from sending pages to the adapter that was
        // just replaced.
        loadJob?.cancel()
        loadJob = viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest drops an unfinished submitData when newer PagingData arrives.
            viewModel.postPager.collectLatest { pagingData ->
                adapter.submitData(pagingData)
            }
        }
        // After the new adapter is set, the list scrolls to the view state's currentPosition.
        binding!!.recyclerView.smoothSnapToPosition(viewState.currentPosition, adapter, kotlinx.coroutines.x_2(11))
    }
}
