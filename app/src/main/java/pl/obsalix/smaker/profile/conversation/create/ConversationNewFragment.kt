/*
 * Screen for starting a new conversation: the user collects receivers as chips, types a message
 * and sends it. Clicks, text watchers and chip removal feed effects into handleEvent. The fragment
 * also handles outcomes such as MessageCreated, MessageCreationFailed and ShowSearchResults. The
 * receivers list is the shared state, and its order matches the chip views in receiversContainer,
 * so it has to change only through addReceiver and RemoveReceiver.
 */
package pl.obsalix.smaker.profile.conversation.create

import analytics.AnalyticsEvent
import analytics.Analytics

import android.os.Bundle
import android.view.View

import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager

import app.navigation2.NavigationFragment as BaseFragment
import app.navigation2.NavigationConfiguration as ViewStateHolder

import databinding.FragmentConversationNewBinding

import kotlinx.coroutines.launch
import kotlinx.coroutines.Job as v1_2

import pl.obsalix.backend.pojo.user.User
import pl.obsalix.smaker.R
import app.dispatch.ContentCallback
import pl.obsalix.smaker.profile.UserListAdapter
import pl.obsalix.smaker.profile.conversation.messages.ConversationMessagesBundle
import pl.obsalix.smaker.utils.showSnackbar

import widgets.ReceiverChipView
import app.views.ViewRunnable

class ConversationNewFragment :
    BaseFragment(
        R.layout.fragment_conversation_new
    ) {
    private val maxReceivers: Int = 10
    val tooManyReceiversMessage: Int = R.string.conversation_new_too_many_receivers
    private val args by navArgs<ConversationNewFragmentArgs>()
    private val conversationViewModel by viewModels<ConversationNewViewModel>()
    private val receivers = ArrayList<User>()
    private val toolbarState = ViewStateHolder(withAppBottomNavigation = false)
    override val configuration get() = toolbarState
    private val receiverAdapter = UserListAdapter(ContentCallback(this, 12))

    private var job: v1_2? = null

    override fun getViewModel() = conversationViewModel
    override val bindingInflater: (View) -> ViewBinding = FragmentConversationNewBinding::bind
    private val views get() = binding as FragmentConversationNewBinding

    /**
     * The adapter is a fragment field that outlives the view, so it is detached from the destroyed
     * RecyclerView before teardown.
     */
    override fun onDestroyView() {
        views.recyclerView.adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // receivers survives view recreation but the chips do not. The list is copied, cleared and
        // re-added so that each chip is rebuilt. On first creation the list is empty, so it is
        // seeded with args.user when one is given.
        val restoredReceivers = ArrayList(receivers)
        receivers.clear()
        if (restoredReceivers.isEmpty()) args.user?.let { addReceiver(it) } else restoredReceivers.forEach { addReceiver(it) }
        views.run {
            savingView.hide()
            sendButton.setOnClickListener(ConversationNewClickListener(this@ConversationNewFragment, 0))
            toolbar.onLeftIconClicked = { requireActivity().onBackPressed() }
            messageInput.addTextChangedListener(ConversationNewTextWatcher(this@ConversationNewFragment, 0))
            receiverInput.addTextChangedListener(ConversationNewTextWatcher(this@ConversationNewFragment, 1))
        }
        views.recyclerView.run {
            layoutManager = LinearLayoutManager(this@ConversationNewFragment.context)
            adapter = receiverAdapter
        }
    }

    override fun handleState(state: Any) = state.let {  }

    override fun handleEvent(event: Any) {
        // Every event must be a ConversationNewViewEffect, or the cast throws.
        when (val viewEffect = event as ConversationNewViewEffect) {
            is SendClicked -> {
                when {
                    // Sending is refused with a snackbar when there is no receiver or too many.
                    // Otherwise the saving view is posted and the message text is sent to the view
                    // model with the current receivers.
                    receivers.isEmpty() -> showSnackbar(views.coordinator, requireContext(), R.string.conversation_new_receivers_empty)
                    receivers.size > maxReceivers -> showSnackbar(views.coordinator, requireContext(), tooManyReceiversMessage)
                    else -> {
                        val savingView = views.savingView
                        savingView.post(ViewRunnable(savingView, 3))
                        conversationViewModel.onEvent(CreateConversation(
                            views.messageInput.text.toString(),
                            receivers
                        ))
                    }
                }
            }
            is RemoveReceiver -> {
                val user: User = viewEffect.user
                // Chips are inserted in the same order as receivers, so the list index is also the
                // chip's view index. The index is taken before removal. The receiver input is
                // shown again because the list is now below the limit.
                val receiverIdx = receivers.indexOf(user)
                receivers.remove(user)
                views.receiversContainer.removeViewAt(receiverIdx)
                views.receiverInput.visibility = View.VISIBLE
            }
            is AddReceiver -> addReceiver(viewEffect.user)
            is MessageCreated -> {
                views.savingView.hide()
                // With one receiver, the app opens that conversation using the chatId and user
                // from the effect. With several, it just goes back.
                if (receivers.size == 1) {
                    val navController = findNavController()
                    navController.navigate(OpenConversationMessages(ConversationMessagesBundle(viewEffect.chatId, viewEffect.user)))
                } else {
                    val navController = findNavController()
                    navController.popBackStack()
                }
                // One analytics event is tracked per receiver; for example, 3 receivers give 3
                // NEW_MESSAGE_CREATED events.
                repeat(receivers.size) { Analytics.track(requireContext(), AnalyticsEvent.NEW_MESSAGE_CREATED) }
            }
            is MessageCreationFailed -> {
                views.savingView.hide()
                showSnackbar(views.coordinator, requireContext(), R.string.conversation_new_send_failed)
            }
            is HidePlaceholder -> setPlaceholderHidden(true)
            is ShowSearchResults -> {
                receiverAdapter.refresh()
                // The results are submitted in a coroutine on the view's lifecycle scope, so the
                // submission is cancelled if the view is destroyed.
                viewLifecycleOwner.lifecycleScope.launch { receiverAdapter.submitData(viewEffect.users) }
            }
        }
    }

    fun addReceiver(model: User) {
        // At 10 receivers, a further add only shows the snackbar and changes nothing.
        if (receivers.size >= maxReceivers) {
            showSnackbar(views.coordinator, requireContext(), tooManyReceiversMessage)
            return
        }
        val receiver = ReceiverChipView(requireContext())
        receiver.setData(model)
        receiver.setListeners { handleEvent(RemoveReceiver(model)) }
        receivers.add(model)
        views.run {
            // The chip is inserted before the container's last child, so that child stays at the
            // end and the chips keep the same order as receivers.
            receiversContainer.addView(receiver, receiversContainer.childCount - 1)
            receiverInput.setText("")
            receiverInput.clearFocus()
        }
        setPlaceholderHidden(true)
        receiverAdapter.refresh()
        // Adding the tenth receiver hides the input, so no more can be typed until one is removed.
        if (receivers.size >= maxReceivers) views.receiverInput.visibility = View.GONE
    }

    fun setPlaceholderHidden(hidden: Boolean) {
        // INVISIBLE keeps the placeholder's layout space, so hiding it does not shift the layout.
        views.placeholder.visibility = if (hidden) View.INVISIBLE else View.VISIBLE
    }
}
