/*
 * Shows one chat conversation as a paged message list with a text input and send button, driven by
 * a view model through view states and one-shot effects. onViewCreated sets up the list, input
 * listeners and send button, records the partner id in a shared companion field, cancels that
 * partner's notifications and asks the view model to load messages. The first state carrying
 * messages creates the adapter, hooks its observers and registers a chat-event listener; each such
 * state restarts paging collection, and drafts are collected while that job stays active.
 * handleEvent reacts to send, error and report effects, and onDestroyView detaches the adapter and
 * listener and clears the partner id.
 */
package pl.obsalix.smaker.profile.conversation.messages

import android.content.res.ColorStateList
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

import extensions.requireMainActivity as mainActivity
import app.navigation2.NavigationConfiguration as LoadingConfig
import app.navigation2.NavigationFragment as MviFragment
import databinding.FragmentConversationMessagesBinding
import events.ChatEvents
import pl.obsalix.backend.pojo.database.MessagesDatabase
import pl.obsalix.backend.utils.TraceUtils.ensureMainThread as assertMainThread
import pl.obsalix.smaker.R
import pl.obsalix.smaker.ReportDialog
import pl.obsalix.smaker.bottomsheet.report.ReportDialogBundle
import pl.obsalix.smaker.bottomsheet.report.ReportType
import pl.obsalix.smaker.utils.cancelChatNotifications
import pl.obsalix.smaker.utils.configureMessageInput
import pl.obsalix.smaker.utils.showErrorSnackbar
import pl.obsalix.smaker.utils.showSnackbar
import analytics.Analytics
import analytics.AnalyticsEvent
import androidx.viewbinding.ViewBinding
import viewmodel.BaseViewModel

class ConversationMessagesFragment :
    MviFragment(
        R.layout.fragment_conversation_messages
    ) {

    /**
     * Thirty seconds, in milliseconds.
     */
    val pollIntervalMillis = 30000L

    /**
     * Resolved on the first read of value, so it is only read once the fragment's arguments are
     * set.
     */
    val bundleLazy: Lazy<ConversationMessagesFragmentArgs> = navArgs<ConversationMessagesFragmentArgs>()

    val viewModel: ConversationMessagesViewModel by viewModels(factoryProducer = { defaultViewModelProviderFactory })

    /**
     * Returned as this screen's configuration and built with withAppBottomNavigation set to false.
     */
    val loadingState = LoadingConfig(withAppBottomNavigation = false)

    /** Keeps the list at the newest message when items are inserted at the top. */
    val loadStateListener = object : RecyclerView.AdapterDataObserver() {
        // With the reversed layout, position 0 is the newest message at the bottom. An insert at
        // 0, such as a just-sent message, scrolls to it; inserts further down, such as an older
        // page arriving, leave the scroll position alone.
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            if (positionStart == 0) {
                binding().messagesList.scrollToPosition(0)
            }
        }
    }

    /**
     * Null until the first state with messages arrives; handleState uses null to mean the adapter
     * and its listeners still need to be created for this view.
     */
    var adapter: ConversationMessagesAdapter? = null
    var conversationListener: ((CombinedLoadStates) -> Unit)? = null
    var chatEventListener: ((Long) -> Unit)? = null
    /**
     * Both jobs run in the view lifecycle scope, so they stop with the view.
     */
    private var pagingJob: Job? = null
    private var draftsJob: Job? = null
    /**
     * Assigned in onViewCreated before LoadMessagesIntent is sent; handleState and the send path
     * read it afterwards.
     */
    lateinit var database: MessagesDatabase

    var messageSent = false

    override val configuration get() = loadingState
    fun bottomSheetCallback() = photoPicker
    val photoPicker: (Uri?) -> Unit = {}

    override fun getViewModel(): BaseViewModel<*, *> = viewModel
    override val bindingInflater: (View) -> ViewBinding = FragmentConversationMessagesBinding::bind
    /**
     * Casts the base binding; the !! throws if called after the view is destroyed.
     */
    private fun binding() = binding!! as FragmentConversationMessagesBinding

    companion object {
        /**
         * Shared by every instance: set in onViewCreated from the navigation bundle and reset to
         * null in onDestroyView.
         */
        var currentPartnerId: Long? = null
    }

    /**
     * Detaches the adapter and unregisters the chat listener before super, so no refresh reaches a
     * list whose view is gone; the next view builds a new adapter because adapter is null again.
     */
    override fun onDestroyView() {
        binding().messagesList.adapter = null
        adapter = null
        chatEventListener?.let {
            assertMainThread()
            ChatEvents.listeners.remove(it)
        }
        chatEventListener = null
        currentPartnerId = null
        super.onDestroyView()
    }

    /**
     * Any event that is not a ConversationMessagesViewEffect fails the cast and throws.
     */
    override fun handleEvent(event: Any) { when (val viewEffect = event as ConversationMessagesViewEffect) {
        MessageSentEffect -> {
            messageSent = true
            // Clearing the text fires afterTextChanged, which turns the send button inactive.
            binding().messageInput.setText("")
            binding().savingView.hide()
            Analytics.track(requireContext(), AnalyticsEvent.NEW_MESSAGE_CREATED)
        }
        is ShowErrorEffect -> {
            binding().savingView.hide()
            showErrorSnackbar(binding().coordinatorLayout, requireContext(), viewEffect.message) {}
        }
        is ReportUserEffect -> {
            // The chat id is passed as a String together with the reported user's id.
            val reportFragment = ReportDialogBundle(bundleLazy.value.bundle.chatId.toString(), viewEffect.userId, ReportType.User)
            mainActivity().dialogManager.show(ReportDialog(reportFragment))
        }
        is SendRequestedEffect -> {
            // Whitespace-only input such as "   " shows the empty-answer snackbar instead;
            // otherwise savingView stays visible until MessageSentEffect or ShowErrorEffect hides
            // it.
            if (binding().messageInput.text!!.isNotBlank()) {
                binding().savingView.show()
                viewModel.processIntent(
                    SendMessageIntent(bundleLazy.value.bundle.chatId, binding().messageInput.text.toString(), database)
                )
            } else {
                showSnackbar(binding().coordinatorLayout, requireContext(), R.string.conversation_messages_answer_empty_info)
            }
        }
    } }

    override fun handleState(state: Any) {
        val viewState = state as ConversationMessagesViewState
        val partner = viewState.user
        val error = viewState.error
        val messages = viewState.messages
        // An error takes precedence over messages, and its retry reloads through
        // LoadMessagesIntent. When both are null nothing is changed.
        if (error != null) {
            binding().errorView.showError(error) { viewModel.processIntent(LoadMessagesIntent) }
        } else if (messages != null) {
            binding().savingView.hide()
            // Requires user to be set whenever messages are; the !! throws otherwise.
            binding().toolbar.setLabel(partner!!.name)
            if (adapter == null) {
                // The adapter's report action is routed back through handleEvent as a
                // ReportUserEffect.
                val newAdapter = ConversationMessagesAdapter(partner) { userId: Long ->
                    handleEvent(ReportUserEffect(userId))
                }
                adapter = newAdapter
                conversationListener?.let { newAdapter.removeLoadStateListener(it) }
                val listener: (CombinedLoadStates) -> Unit = { loadStates ->
                    val refresh = loadStates.refresh
                    if (refresh is LoadState.Error && newAdapter.itemCount == 0) {
                        binding().errorView.showError(refresh.error) { newAdapter.retry() }
                    }
                }
                conversationListener = listener
                newAdapter.addLoadStateListener(listener)
                binding().messagesList.adapter = adapter
                adapter!!.registerAdapterDataObserver(loadStateListener)
                // ChatEvents delivers a chat id; only an id equal to this conversation's chatId
                // refreshes the list, other chats are ignored.
                val eventListener: (Long) -> Unit = { chatId ->
                    if (chatId == bundleLazy.value.bundle.chatId) {
                        adapter?.refresh()
                    }
                }
                chatEventListener = eventListener
                assertMainThread()
                ChatEvents.listeners.add(eventListener)
            }
            // Cancelling the previous collector means only the latest state's paging flow feeds
            // the adapter, and collectLatest drops an unfinished submit when newer PagingData
            // arrives.
            pagingJob?.cancel()
            pagingJob = viewLifecycleOwner.lifecycleScope.launch {
                messages.pagingData.collectLatest { pagingData ->
                    adapter?.submitData(pagingData)
                }
            }
            val messagesDatabase = database
            // Starts a drafts collector only when none is active, so repeated states do not stack
            // collectors. A non-empty result puts the first draft into the input with the cursor
            // at its end; the send button is recomputed after every emission.
            if (draftsJob?.isActive != true) draftsJob = viewLifecycleOwner.lifecycleScope.launch {
                messagesDatabase.conversationMessagesDao.getDrafts(bundleLazy.value.bundle.chatId).collectLatest {
                    if (it.isNotEmpty()) {
                        binding().messageInput.setText(it[0].message)
                        binding().messageInput.setSelection(binding().messageInput.text!!.length)
                    }
                    setSendButtonActive(binding().messageInput.text!!.isNotEmpty())
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Posted, so show() runs later from the view's message queue instead of inside
        // onViewCreated.
        database = MessagesDatabase.instance
        binding().savingView.apply { post { show() } }
        // The toolbar's left icon acts as the system back action.
        binding().toolbar.onLeftIconClicked = { requireActivity().onBackPressed() }

        binding().messagesList.apply {
            // Reversed layout keeps the newest message at the bottom of the screen.
            layoutManager = LinearLayoutManager(this@ConversationMessagesFragment.context).apply {
                reverseLayout = true
            }
            // The divider drawable serves as spacing between messages; the !! throws if the
            // drawable cannot be loaded.
            val itemDecoration = DividerItemDecoration(
                this@ConversationMessagesFragment.context,
                DividerItemDecoration.VERTICAL
            ).apply {
                setDrawable(
                    ResourcesCompat.getDrawable(
                        this@ConversationMessagesFragment.resources,
                        R.drawable.conversation_item_spacing,
                        null
                    )!!
                )
            }
            addItemDecoration(itemDecoration)
        }

        binding().messageInput.apply {
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

                // Recomputed after every edit: the button is active only for non-blank text, and
                // the overlay layout follows because the input's line count may have changed.
                override fun afterTextChanged(s: Editable?) {
                    setSendButtonActive(!s.isNullOrBlank())
                    updateInputLayout(binding().messageInput.hasFocus())
                }
            })

            setOnFocusChangeListener { _, hasFocus -> updateInputLayout(hasFocus) }
        }

        val views = binding()
        // Clearing focus first fires the focus listener, which resets the overlay for an unfocused
        // input, before the send request is handled.
        views.sendButton.setOnClickListener {
            views.messageInput.clearFocus()
            handleEvent(SendRequestedEffect)
        }

        // Starting a drag on the list takes focus from the input.
        binding().messagesList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    binding().messageInput.clearFocus()
                }
            }
        })

        configureMessageInput(binding().messageInput, null, 5)
        val conversationBundle = bundleLazy.value.bundle
        // Prefers the id of the chatPartner object and falls back to chatPartnerId; the !! throws
        // if both are null.
        currentPartnerId = conversationBundle.chatPartner?.id ?: conversationBundle.chatPartnerId!!

        val partnerIdText = currentPartnerId.toString()
        // Cancels only notifications whose tag equals the partner id as text, e.g. partner 42
        // matches tag "42".
        cancelChatNotifications(requireContext()) { tag: String? -> tag == partnerIdText }

        // Sent last, after the database, list and input are set up, so the resulting states find
        // everything ready.
        viewModel.processIntent(LoadMessagesIntent)
    }

    /**
     * Caps the input's line count at 6: three lines return 3, nine lines return 6.
     */
    fun getInputLineCount(): Int {
        return if (binding().messageInput.lineCount >= 6) {
            6
        } else {
            binding().messageInput.lineCount
        }
    }

    /**
     * A null or false argument is treated as unfocused. The overlay's click listener, which
     * focuses the input, is set again on every call.
     */
    fun updateInputLayout(keyboardActive: Boolean?) {
        binding().inputOverlay.setOnClickListener {
            binding().messageInput.requestFocus()
        }
        if (keyboardActive == true) {
            // A focused multi-line input frees the overlay's bottom from the input's top and gives
            // it the margin9 bottom margin; every other case anchors it to the input's top with no
            // margin.
            if (binding().messageInput.lineCount > 1) {
                with(binding().inputOverlay) {
                    val params = layoutParams as ConstraintLayout.LayoutParams
                    params.bottomMargin =
                        this@ConversationMessagesFragment.resources.getDimension(R.dimen.margin9).toInt()
                    params.bottomToTop = ConstraintLayout.LayoutParams.UNSET
                    // Assigning layoutParams back is what makes the changed constraint take
                    // effect.
                    layoutParams = params
                }
            } else {
                with(binding().inputOverlay) {
                    val params = layoutParams as ConstraintLayout.LayoutParams
                    params.bottomMargin = 0
                    params.bottomToTop = binding().messageInput.id
                    layoutParams = params
                }
            }
        } else {
            with(binding().inputOverlay) {
                val params = layoutParams as ConstraintLayout.LayoutParams
                params.bottomMargin = 0
                params.bottomToTop = binding().messageInput.id
                layoutParams = params
            }
        }
    }

    /**
     * Active shows a primary-colored button with a white icon; inactive shows a white button with
     * a black icon.
     */
    fun setSendButtonActive(active: Boolean) {
        with(binding().sendButton) {
            backgroundTintList =
                ContextCompat.getColor(requireContext(),
                    if (active) {
                        R.color.color_primary
                    } else {
                        R.color.white
                    }
                ).let {
                    ColorStateList.valueOf(it) }
            imageTintList = ContextCompat.getColor(requireContext(),
                if (active) {
                    R.color.white
                } else {
                    R.color.black
                }
            ).let {
                ColorStateList.valueOf(it) }
        }
    }
}
