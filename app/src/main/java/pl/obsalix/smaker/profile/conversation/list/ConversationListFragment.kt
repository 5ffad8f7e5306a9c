/*
 * Shows the signed-in user's conversations in a paged list with search, swipe-to-delete and bottom
 * sheets for errors, info and chat options. The adapter and the listeners are fields that outlive
 * a single view, so onViewCreated wires them to the new view and onDestroyView unwires them.
 * View-model events come in through handleEvent, which shows one bottom sheet at a time, navigates
 * to a conversation or launches deletion. The EventBus listener is added and removed on the main
 * thread, paired by the instance stored in eventListener.
 */
package pl.obsalix.smaker.profile.conversation.list

import android.os.Bundle
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import app.navigation2.NavigationFragment as BaseFragment
import app.navigation2.NavigationConfiguration as ScreenConfig
import chatoptions.ChatOptionsSheet
import databinding.FragmentConversationListBinding
import events.EventBus
import kotlinx.coroutines.launch
import pl.obsalix.backend.user.UserPreferences as AppPreferences
import pl.obsalix.backend.utils.TraceUtils
import pl.obsalix.smaker.R
import pl.obsalix.smaker.ItemAction as SwipeAction
import pl.obsalix.smaker.bottomsheet.BaseBottomSheet as BottomSheet
import pl.obsalix.smaker.bottomsheet.ErrorSheet as ErrorCallback
import pl.obsalix.smaker.bottomsheet.AcceptSheet as InfoBottomSheet
import androidx.viewbinding.ViewBinding
import viewmodel.BaseViewModel
import pl.obsalix.smaker.profile.conversation.messages.ConversationMessagesBundle
import pl.obsalix.smaker.utils.cancelNotificationsByType

class ConversationListFragment :
    BaseFragment(
        R.layout.fragment_conversation_list
    ) {

    internal val viewModel: ConversationListViewModel by viewModels()
    private val initialState = ScreenConfig(withAppBottomNavigation = true)
    /**
     * Created once per fragment instance, so each recreated view reuses the same adapter and its
     * loaded pages.
     */
    internal val conversationAdapter = ConversationAdapter(ConversationCallback(this, 2))
    /**
     * Becomes false after the first onViewCreated, so only later view recreations reach the retry
     * below.
     */
    private var isFirstLoad = true
    /**
     * Holds only the most recently shown sheet; each event that shows a sheet dismisses this one
     * first, so at most one tracked sheet is open.
     */
    private var bottomSheet: BottomSheet? = null
    private lateinit var itemTouchDeleteHelper: ItemTouchHelper
    /**
     * Kept so onDestroyView removes the exact instance added to EventBus.listeners.
     */
    private var eventListener: ConversationCallback? = null
    private var loadStateListener: ConversationCallback? = null
    /**
     * True only until the first onViewStateRestored, so the search text is cleared once per
     * fragment instance and restored text is kept after that.
     */
    private var clearSearchOnRestore = true
    private var itemTouchAttached = false

    override val configuration: ScreenConfig get() = initialState
    override val bindingInflater: (View) -> ViewBinding = FragmentConversationListBinding::bind
    /**
     * Casts the base binding, so it is only valid between view creation and destruction.
     */
    private val views get() = binding as FragmentConversationListBinding
    override fun getViewModel(): BaseViewModel<*, *> = viewModel
    /**
     * States are ignored; the list is fed by the adapter and the rest by handleEvent.
     */
    override fun handleState(state: Any) = Unit

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered again for each new view and removed in onDestroyView, so listeners don't pile
        // up on the shared adapter.
        loadStateListener = ConversationCallback(this, 3).also { conversationAdapter.addLoadStateListener(it) }
        views.toolbar.onLeftIconClicked = ToolbarAction(this, 0)
        views.toolbar.onRightIconClicked = ToolbarAction(this, 1)
        views.list.layoutManager = LinearLayoutManager(context)
        val divider = DividerItemDecoration(context, LinearLayoutManager.VERTICAL).apply {
            // The non-null assertion throws if the drawable resource cannot be loaded.
            setDrawable(ResourcesCompat.getDrawable(resources, R.drawable.profile_item_spacing, null)!!)
        }
        views.list.addItemDecoration(divider)
        views.list.adapter = conversationAdapter
        itemTouchDeleteHelper = ItemTouchHelper(ConversationSwipeCallback(this, requireContext(), SwipeAction.DELETE))
        // The swipe helper is attached only once per view lifecycle
        if (!itemTouchAttached) {
            itemTouchDeleteHelper.attachToRecyclerView(views.list)
            itemTouchAttached = true
        }
        // The listener is invoked once with an empty string before it is set on the search view.
        views.searchView.setListener(ConversationCallback(this, 0).also { it("") })
        views.searchView.binding.root.background = null
        // The placeholder is visible only while the stored user id is 0.
        views.placeholder.isVisible = AppPreferences.userId == 0L
        // Reload the list when the view is recreated for an existing fragment
        if (!isFirstLoad) conversationAdapter.retry()
        isFirstLoad = false
        eventListener = ConversationCallback(this, 1).also {
            // Listener list changes are checked to run on the main thread, both here and on
            // removal.
            TraceUtils.ensureMainThread()
            EventBus.listeners.add(it)
        }
        cancelNotificationsByType(requireContext(), 2)
    }

    /**
     * Runs after the framework restores view state, so the clear below overrides any restored
     * search text.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        if (clearSearchOnRestore) {
            views.searchView.setText("")
            clearSearchOnRestore = false
        }
    }

    override fun handleEvent(event: Any) {
        // The cast throws for any event that is not a ConversationListEvent.
        val viewEffect = event as ConversationListEvent
        when (viewEffect) {
            is ConversationListEvent.ErrorEvent -> {
                val error = viewEffect.error
                // The retry closure captures the failed event so the view model can repeat that
                // request.
                val retry = { viewModel.retry(viewEffect) }
                this.bottomSheet?.dismiss()
                val bottomSheet = ErrorCallback(error, {}, retry)
                this.bottomSheet = bottomSheet
                bottomSheet.showSheet(childFragmentManager)
            }
            is ConversationListEvent.ShowInfoEvent -> {
                this.bottomSheet?.dismiss()
                val bottomSheet = InfoBottomSheet {}
                this.bottomSheet = bottomSheet
                bottomSheet.showSheet(childFragmentManager)
            }
            is ConversationListEvent.OpenConversationEvent -> {
                // Only the chat id and partner are passed; chatPartnerId keeps its null default.
                findNavController().navigate(viewEffect.chat.run {
                    OpenConversationAction(
                        ConversationMessagesBundle(
                            chatId = id,
                            chatPartner = chatPartner
                        )
                    )
                })
            }
            is ConversationListEvent.DeleteChatEvent -> {
                val chat = viewEffect.chat
                val chatEntity = viewEffect.chatEntity
                // Launched in the view's lifecycle scope, so the deletion is cancelled if the view
                // is destroyed first.
                viewLifecycleOwner.lifecycleScope.launch { viewModel.deleteChat(chat, chatEntity) }
            }
            is ConversationListEvent.ChatOptionsEvent -> {
                val chat = viewEffect.chat
                this.bottomSheet?.dismiss()
                // Shared by both handlers, so only the first block or delete tap on this sheet
                // reaches the view model; later taps are ignored.
                var cancel = true
                val bottomSheet = ChatOptionsSheet(
                    onBlockClicked = {
                        if (cancel) {
                            cancel = false
                            viewModel.onChatBlockConfirmClicked(chat)
                        }
                    },
                    onDeleteClicked = {
                        if (cancel) {
                            cancel = false
                            viewModel.onDeleteChatClicked(chat)
                        }
                    }
                )
                this.bottomSheet = bottomSheet
                bottomSheet.showSheet(childFragmentManager)
            }
        }
    }

    /**
     * Teardown runs before super, while the binding is still available to views.
     */
    override fun onDestroyView() {
        itemTouchAttached = false
        // Unhooks the fragment-scoped adapter from the view being destroyed.
        views.list.adapter = null
        loadStateListener?.let { conversationAdapter.removeLoadStateListener(it) }
        loadStateListener = null
        // Detaches the swipe helper; the flag reset above lets the next view attach a new one.
        itemTouchDeleteHelper.attachToRecyclerView(null)
        eventListener?.let {
            TraceUtils.ensureMainThread()
            EventBus.listeners.remove(it)
        }
        eventListener = null
        super.onDestroyView()
    }
}
