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
import pl.obsalix.backend.AppPreferences
import pl.obsalix.backend.utils.TraceUtils
import pl.obsalix.smaker.R
import pl.obsalix.smaker.SwipeAction
import pl.obsalix.smaker.bottomsheet.BottomSheet
import pl.obsalix.smaker.bottomsheet.ErrorCallback
import pl.obsalix.smaker.bottomsheet.InfoBottomSheet
import pl.obsalix.smaker.bottomsheet.photo.PhotoSheetFactory
import pl.obsalix.smaker.planner.root.SwipeCallback
import pl.obsalix.smaker.profile.conversation.messages.ConversationMessagesBundle
import pl.obsalix.smaker.utils.cancelNotificationsByType

/**
 * Screen listing conversations. The adapter outlives each view, so per-view wiring is undone in
 * onDestroyView and redone in onViewCreated.
 */
class ConversationListFragment :
    BaseFragment<FragmentConversationListBinding, ConversationListState, ConversationListEvent, ConversationListViewModel>(
        R.layout.fragment_conversation_list
    ) {

    private val viewModel: ConversationListViewModel by viewModels()
    private val initialState = ScreenConfig(withAppBottomNavigation = true)
    private val eventHandler = PhotoSheetFactory(22)
    /**
     * Created once per fragment instance and kept across view recreation, so its loaded pages
     * survive while the RecyclerView is rebuilt.
     */
    private val conversationAdapter = ConversationAdapter(ConversationCallback(this, 2))
    private var isFirstLoad = true
    private var bottomSheet: BottomSheet? = null
    private lateinit var itemTouchDeleteHelper: ItemTouchHelper
    private var eventListener: ConversationCallback? = null
    private var loadStateListener: ConversationCallback? = null
    private var clearSearchOnRestore = true
    private var itemTouchAttached = false

    override fun getInitialState(): ScreenConfig = initialState
    override fun getEventHandler(): PhotoSheetFactory = eventHandler
    override fun getViewModelCreator(): ConversationListViewModel = viewModel
    override fun renderViewState(viewState: ConversationListState) = Unit

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Kept in a field so the same instance can be removed in onDestroyView. Otherwise
        // listeners pile up on the long-lived adapter.
        loadStateListener = ConversationCallback(this, 3).also { conversationAdapter.addLoadStateListener(it) }
        binding.toolbar.onLeftIconClicked = ToolbarAction(this, 0)
        binding.toolbar.onRightIconClicked = ToolbarAction(this, 1)
        binding.list.layoutManager = LinearLayoutManager(context)
        val divider = DividerItemDecoration(context, LinearLayoutManager.VERTICAL).apply {
            setDrawable(ResourcesCompat.getDrawable(resources, R.drawable.profile_item_spacing, null)!!)
        }
        binding.list.addItemDecoration(divider)
        binding.list.adapter = conversationAdapter
        // A new helper for each view, since the previous one is detached from the old list in
        // onDestroyView.
        itemTouchDeleteHelper = ItemTouchHelper(SwipeCallback(this, requireContext(), SwipeAction.DELETE))
        // The swipe helper is attached only once per view lifecycle
        if (!itemTouchAttached) {
            itemTouchDeleteHelper.attachToRecyclerView(binding.list)
            itemTouchAttached = true
        }
        binding.searchView.setListener(ConversationCallback(this, 0))
        binding.searchView.binding.root.background = null
        // The placeholder is visible only while the stored user id equals 0.
        binding.placeholder.root.isVisible = AppPreferences.userId.get() == 0
        // Reload the list when the view is recreated for an existing fragment
        if (!isFirstLoad) conversationAdapter.retry()
        isFirstLoad = false
        eventListener = ConversationCallback(this, 1).also {
            // Listeners are added and removed on the main thread only, and this check enforces it.
            TraceUtils.ensureMainThread()
            EventBus.listeners.add(it)
        }
        cancelNotificationsByType(requireContext(), 2)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Runs once per fragment instance. A later view recreation keeps whatever search text is
        // restored.
        if (clearSearchOnRestore) {
            binding.searchView.setText("")
            clearSearchOnRestore = false
        }
    }

    override fun handleTransitionEvent(viewEffect: ConversationListEvent) {
        when (viewEffect) {
            is ConversationListEvent.ErrorEvent -> {
                val error = viewEffect.error
                val retry = { viewModel.retry(viewEffect) }
                // Only one sheet is tracked at a time, so the previous one is dismissed before it
                // is replaced.
                this.bottomSheet?.dismiss()
                val bottomSheet = ErrorCallback(error, ErrorSheetAction(0, this, retry))
                this.bottomSheet = bottomSheet
                bottomSheet.show(childFragmentManager)
            }
            is ConversationListEvent.ShowInfoEvent -> {
                this.bottomSheet?.dismiss()
                val bottomSheet = InfoBottomSheet(PhotoSheetFactory(21))
                this.bottomSheet = bottomSheet
                bottomSheet.show(childFragmentManager)
            }
            is ConversationListEvent.OpenConversationEvent -> {
                findNavController().navigate(viewEffect.chat.run {
                    OpenConversationAction(
                        ConversationMessagesBundle(
                            chatId = chatId,
                            chatPartner = chatPartner
                        )
                    )
                })
            }
            is ConversationListEvent.DeleteChatEvent -> {
                val chat = viewEffect.chat
                val chatEntity = viewEffect.chatEntity
                // Tied to the view lifecycle, so deletion is cancelled if the view is destroyed
                // first.
                viewLifecycleOwner.lifecycleScope.launch { viewModel.deleteChat(chat, chatEntity) }
            }
            is ConversationListEvent.ChatOptionsEvent -> {
                val chat = viewEffect.chat
                this.bottomSheet?.dismiss()
                // Block and delete share this flag, so only the first tap on either option takes
                // effect.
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
                bottomSheet.show(childFragmentManager)
            }
            is ConversationListEvent.LinkEvent -> {
                val url = viewEffect.url
                // Uses the fragment scope, so it is not cancelled when only the view is destroyed.
                lifecycleScope.launch { viewModel.openLink(url) }
            }
        }
    }

    override fun onDestroyView() {
        // Reset so the next onViewCreated attaches a fresh helper to the new list.
        itemTouchAttached = false
        // Detaching the adapter drops its link to this RecyclerView, because the adapter lives on
        // after the view.
        binding.list.adapter = null
        loadStateListener?.let { conversationAdapter.removeLoadStateListener(it) }
        loadStateListener = null
        itemTouchDeleteHelper.attachToRecyclerView(null)
        eventListener?.let {
            TraceUtils.ensureMainThread()
            EventBus.listeners.remove(it)
        }
        eventListener = null
        super.onDestroyView()
    }
}
