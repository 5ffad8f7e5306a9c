/*
 * Shows the executors' photo gallery as a paged list. The navigation bundle is handed to
 * GalleryViewModel, and each state it emits carries PagingData that handleState submits to a
 * single ExecutorsAdapter. Each such state also replaces the EditCallbackDispatcher attached to
 * that adapter. NavigateToUserProfile effects become navigation to a profile screen. The adapter
 * is a fragment field that outlives the view, so it is detached in onDestroyView and reattached in
 * onViewCreated.
 */
package pl.obsalix.smaker.reader.gallery

import pl.obsalix.smaker.accountlogin.nick.BundleViewModelFactory
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.PagingData
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import kotlinx.coroutines.launch
import app.binding.FragmentExecutorsPhotoGalleryBinding
import pl.obsalix.smaker.R
import pl.obsalix.smaker.bottomsheet.content.ContentActionHandler
import pl.obsalix.smaker.cookbooks.edit.EditCallbackDispatcher
import pl.obsalix.smaker.reader.executors.ExecutorsAdapter
import viewmodel.BaseViewModel
import app.navigation2.NavigationConfiguration
import app.navigation2.NavigationFragment

class ExecutorsPhotoGalleryFragment :
    NavigationFragment(
        R.layout.fragment_executors_photo_gallery
    ) {

    override val configuration: NavigationConfiguration = NavigationConfiguration(withAppBottomNavigation = false)

    override val bindingInflater: (View) -> FragmentExecutorsPhotoGalleryBinding =
        FragmentExecutorsPhotoGalleryBinding::bind

    /**
     * The factory passes the navigation bundle into the ViewModel constructor. args is declared
     * below but read lazily, so it is resolved only when the ViewModel is first requested.
     */
    private val galleryViewModel by viewModels<GalleryViewModel> {
        viewModelFactory {
            initializer { BundleViewModelFactory(args.executorsPhotoGalleryBundle, 3).create(GalleryViewModel::class.java) }
        }
    }

    override fun getViewModel(): BaseViewModel<*, *> = galleryViewModel

    private val args by navArgs<ExecutorsPhotoGalleryFragmentArgs>()

    private val pagingAdapter: ExecutorsAdapter = ExecutorsAdapter(ContentActionHandler(this, 13), 0)

    override fun onDestroyView() {
        // Cleared before super so the RecyclerView, which goes away with the view, stops
        // referencing the longer-lived adapter.
        (binding as FragmentExecutorsPhotoGalleryBinding).list.adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (binding as FragmentExecutorsPhotoGalleryBinding).header.onLeftIconClicked = {
            requireActivity().onBackPressed()
        }
        with(binding as FragmentExecutorsPhotoGalleryBinding) {
            list.layoutManager = LinearLayoutManager(context)
            list.adapter = pagingAdapter
        }
    }

    /**
     * Keeps the dispatcher built for the latest state so the next state can hand it to s before
     * replacing it.
     */
    private var loadStateListener: EditCallbackDispatcher? = null

    override fun handleState(state: Any) {
        val viewState = state as ExecutorsPhotoGalleryState
        // States with a null bundle are ignored, and the list keeps what it already shows.
        viewState.galleryData?.let { data ->
            loadStateListener?.let {
                pagingAdapter.removeLoadStateListener(it)
            }
            loadStateListener = EditCallbackDispatcher(
                10,
                this,
                pagingAdapter
            ).also {
                pagingAdapter.addLoadStateListener(it)
            }
            // Launched in the view lifecycle scope because submitData suspends while that
            // PagingData is in use, so it is cancelled when the view is destroyed.
            viewLifecycleOwner.lifecycleScope.launch {
                pagingAdapter.submitData(data.pagingData as PagingData<Any>)
            }
        }
    }

    override fun handleEvent(event: Any) {
        val viewEffect = event as NavigateToUserProfile
        findNavController().navigate(
            R.id.action_global_userProfileFragment,
            Bundle().apply {
                // These keys must match the arguments the profile destination reads;
                // withMyProfileConfig is always false from this screen.
                putLong("userId", viewEffect.user.id)
                putBoolean("withMyProfileConfig", false)
            }
        )
    }
}
