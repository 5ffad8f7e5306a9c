/*
 * Shows a paged list of occasional content with a header titled from the navigation args and a
 * back button. Each ViewState given to handleState builds a fresh adapter whose click callbacks
 * dispatch actions back to the view model. It attaches that adapter and restarts paging collection
 * into it. The view model's resulting actions arrive in handleEvent, which opens the contents
 * slider, a save dialog or an author profile. Only one collection job is kept alive at a time, and
 * the adapter is detached when the view is destroyed.
 */
package pl.obsalix.smaker.occasional

import android.os.Bundle
import viewmodel.BaseViewModel
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.paging.LoadState
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingSource
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.navigation2.NavigationConfiguration
import app.navigation2.NavigationFragment
import databinding.FragmentOccasionalContentListBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import pl.obsalix.smaker.R
import pl.obsalix.backend.SmakerService
import pl.obsalix.backend.pojo.preview.ContentPreview
import pl.obsalix.smaker.latest.ViewModelFactory
import pl.obsalix.smaker.reader.slider.ContentsSliderBundle
import pl.obsalix.smaker.reader.slider.ContentsSliderType
import pl.obsalix.smaker.reader.slider.ItemData
import app.util.AppUtils

class OccasionalContentListFragment : NavigationFragment(R.layout.fragment_occasional_content_list) {

    private val navArgs by navArgs<OccasionalContentListFragmentArgs>()
    override val configuration = NavigationConfiguration(withAppBottomNavigation = false)
    override val bindingInflater = FragmentOccasionalContentListBinding::bind
    val viewModel by viewModels<OccasionalContentViewModel> { ViewModelFactory(navArgs.databaseId, 1) }
    override fun getViewModel(): BaseViewModel<*, *> = viewModel

    /**
     * The coroutine feeding the current adapter, kept so the next state can cancel it before
     * launching another; without that, an older flow would keep submitting pages into a replaced
     * adapter.
     */
    private var collectJob: Job? = null

    override fun onDestroyView() {
        // Detaches the adapter so the recycler view no longer holds it once the view is torn down.
        (binding as FragmentOccasionalContentListBinding).recycler.adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (binding as FragmentOccasionalContentListBinding).header.onLeftIconClicked = { findNavController().popBackStack() }
        (binding as FragmentOccasionalContentListBinding).header.setLabel(navArgs.title)

        (binding as FragmentOccasionalContentListBinding).recycler.apply {
            layoutManager = LinearLayoutManager(context)
            // The !! makes a missing divider drawable resource throw here rather than pass null to
            // setDrawable.
            addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply {
                setDrawable(
                    ResourcesCompat.getDrawable(
                        resources,
                        R.drawable.item_spacing_small,
                        null
                    )!!
                )
            })
        }
    }

    override fun handleState(viewState: Any) {
        val state = viewState as ViewState
        // The loader is hidden as soon as any state arrives, before paging data has loaded.
        (binding as FragmentOccasionalContentListBinding).loader.isVisible = false
        // A new adapter is built for every state, so configuration changes in state.config always
        // take effect; each callback wraps the clicked item or author in its matching action.
        val adapter = OccasionalContentAdapter(
            viewLifecycleOwner.lifecycle,
            state.config,
            ContentClickListener(this, 0),
            ContentClickListener(this, 1),
            ContentClickListener(this, 2)
        )

        // The listener runs on every load state change, so EmptyListReceived is dispatched
        // whenever a completed refresh leaves the adapter with zero items.
        adapter.addLoadStateListener { loadStates ->
            if (loadStates.refresh is LoadState.NotLoading && adapter.itemCount == 0)
                viewModel.onAction(EmptyListReceived)
        }

        (binding as FragmentOccasionalContentListBinding).recycler.adapter = adapter

        collectJob?.cancel()
        // Launched in the view lifecycle scope, so collection also stops when the view is
        // destroyed.
        collectJob = viewLifecycleOwner
            .lifecycleScope
            .launch {
                // The paging source factory returns state.db, so the pages come from that state's
                // ItemsDatabase.
                val pagingFlow = Pager(
                    PagingConfig(62),
                    pagingSourceFactory = { SmakerService.createPagingSource(state.db) as PagingSource<Int, ContentPreview> }
                )
                    .flow
                // collectLatest drops a submitData still running when newer PagingData is emitted.
                AdInsertingFlow(pagingFlow, state.config)
                    .collectLatest { adapter.submitData(it) }
            }

        pl.obsalix.smaker.utils.scrollToAnchor(
            (binding as FragmentOccasionalContentListBinding).recycler,
            state.db,
            adapter,
            { it.localId }
        )
    }

    override fun handleEvent(event: Any) {
        when (event) {
            is NavigateToContentsSliderFragment -> {
                // The slider is opened in occasional recipe preview mode at the clicked item's id
                // and type, within the same database.
                val args = ContentsSliderBundle(
                    ContentsSliderType.OCCASIONAL_RECIPE_PREVIEWS,
                    itemData = ItemData(event.item.id, event.item.type),
                    databaseId = event.databaseId
                )

                findNavController().navigate(
                    ActionOccasionalContentListFragmentToContentsSliderFragment(args)
                )
            }

            is ShowSaveDialog -> {
                AppUtils.showContentPreviewDialog(this, event.item)
            }

            is OpenAuthorFragment -> {
                // The profile is opened through a global action with a plain Bundle;
                // withMyProfileConfig is always false here.
                val navController = findNavController()
                val userId = event.author.id
                val arguments = Bundle()
                arguments.putLong("userId", userId)
                arguments.putBoolean("withMyProfileConfig", false)
                navController.navigate(R.id.action_global_userProfileFragment, arguments)
            }
        }
    }
}
