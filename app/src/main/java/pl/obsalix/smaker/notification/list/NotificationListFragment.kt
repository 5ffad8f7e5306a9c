/*
 * Shows the paged notification list and turns NotificationListViewModel effects into navigation or
 * an error snackbar. The view model is resolved through ViewModelLazy, with the store, factory and
 * extras producers all reading this fragment as the owner. Each time the view is created, the
 * fragment attaches the adapter, registers a status listener in the shared StatusListeners list,
 * cancels notifications of types 3 and 4 and sends LoadMore. onDestroyView detaches the adapter
 * and removes that listener. Each new state replaces the adapter's load-state dispatcher and
 * submits the grouped notification paging data.
 */
package pl.obsalix.smaker.notification.list

import android.os.Bundle
import android.view.View

import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController

import androidx.paging.CombinedLoadStates
import app.navigation2.NavigationFragment
import viewmodel.BaseViewModel

import app.binding.NotificationsBinding

import kotlinx.coroutines.launch

import pl.obsalix.backend.utils.TraceUtils

import pl.obsalix.smaker.ActionGlobalContentsSliderFragmentCopy
import pl.obsalix.smaker.R
import pl.obsalix.smaker.articles.DispatchFunction
import pl.obsalix.smaker.cookbooks.content.CookBookContentBundle
import pl.obsalix.smaker.cookbooks.edit.EditCallbackDispatcher
import pl.obsalix.smaker.reader.slider.ContentsSliderBundle
import pl.obsalix.smaker.reader.slider.ContentsSliderType
import pl.obsalix.smaker.utils.cancelNotificationsByType
import pl.obsalix.smaker.utils.showErrorSnackbarForCause

import status.StatusListeners

class NotificationListFragment : NavigationFragment(R.layout.fragment_notification_list) {

    /**
     * The owner is itself lazy and unsynchronized, so the fragment is only read as a
     * ViewModelStoreOwner when the view model is first used.
     */
    val viewModel: NotificationListViewModel by run {
        val ownerProducer: () -> ViewModelStoreOwner = { this }
        val owner = lazy(LazyThreadSafetyMode.NONE) { ownerProducer() }
        ViewModelLazy(
            NotificationListViewModel::class,
            ViewModelStoreProducer(owner),
            ViewModelFactoryProducer(this, owner),
            CreationExtrasProducer(owner)
        )
    }
    override fun getViewModel(): BaseViewModel<*, *> = viewModel
    override val bindingInflater: (View) -> NotificationsBinding = NotificationsBinding::bind
    private val viewBinding get() = binding as NotificationsBinding

    /**
     * The adapter lives as long as the fragment, not the view, so it outlives view recreation and
     * is reattached in onViewCreated.
     */
    val pagingAdapter = NotificationListAdapter(ItemClickHandler(this, 0))
    private var loadStateListener: EditCallbackDispatcher? = null
    private var statusListener: ItemClickHandler? = null
    /**
     * Stays true only until the first onViewCreated; on every later view creation,
     * pagingAdapter.r() is called before the reused adapter shows data.
     */
    private var firstView: Boolean = true

    override fun onDestroyView() {
        // Clears the adapter so the destroyed list view no longer holds the fragment-scoped
        // adapter.
        viewBinding.list.adapter = null
        // Removes the listener only if one was registered, on the main thread like the matching
        // add, so each view creation leaves exactly one entry in StatusListeners.
        statusListener?.let {
            TraceUtils.ensureMainThread()
            StatusListeners.listeners.remove(it)
        }
        statusListener = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.backBarWidget.onLeftIconClicked = DispatchFunction(this, 14)
        viewBinding.list.adapter = pagingAdapter
        if (!firstView) pagingAdapter.refresh()
        firstView = false
        statusListener = ItemClickHandler(this, 1)
        TraceUtils.ensureMainThread()
        // statusListener was assigned just above, so it is non-null here.
        StatusListeners.listeners.add(statusListener!!)

        cancelNotificationsByType(requireContext(), 3, 4)

        // Sent on every view creation, including after the view is recreated.
        viewModel.handleAction(NotificationListState.loadMore)
    }

    override fun handleEvent(effect: Any) {
        when (effect) {
            is NavigateToUserProfile -> {
                // The profile opens for the effect's user id, with withMyProfileConfig set to
                // false.
                val navController = findNavController()
                val userId = effect.userId
                val args = Bundle()
                args.putLong("userId", userId)
                args.putBoolean("withMyProfileConfig", false)
                navController.navigate(R.id.action_global_userProfileFragment, args)
            }
            NavigateBack.instance -> findNavController().navigateUp()
            is NavigateToContent -> {
                // Opens the content slider in DYNAMIC_CONTENT_PREVIEWS mode with a one-item list
                // holding only the effect's content identifier.
                findNavController().navigate(
                    ActionGlobalContentsSliderFragmentCopy(
                        ContentsSliderBundle(
                            ContentsSliderType.DYNAMIC_CONTENT_PREVIEWS,
                            listOf(effect.contentIdentifier)
                        )
                    )
                )
            }
            is NavigateToCookbook -> {
                findNavController().navigate(CookbookContentNavAction(CookBookContentBundle(effect.cookbook)))
            }
            is ShowErrorSnackbar -> showErrorSnackbarForCause(
                viewBinding.coordinatorLayout,
                requireContext(),
                effect.cause
            )
        }
    }

    override fun handleState(state: Any) {
        // The previous dispatcher, if any, is removed as a load-state listener before a new one is
        // created and added, so loadStateListener always holds the latest
        // dispatcher.
        loadStateListener?.let { pagingAdapter.removeLoadStateListener(it as (CombinedLoadStates) -> Unit) }
        loadStateListener = EditCallbackDispatcher(5, this, pagingAdapter)
            .apply { pagingAdapter.addLoadStateListener(this as (CombinedLoadStates) -> Unit) }

        // submitData runs in the view lifecycle scope, so the collection is cancelled when the
        // view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            pagingAdapter.submitData((state as ViewState).pagingData)
        }
    }
}
