/*
 * Listeners of ConversationListFragment, picked by kind: 0 search phrase (shows the matching chats),
 * 1 EventBus event (reloads the list), 2 row event (handled by the fragment), 3 load states (a
 * failed first load shows the error sheet).
 */
package pl.obsalix.smaker.profile.conversation.list

import androidx.lifecycle.lifecycleScope
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class ConversationCallback(private val fragment: ConversationListFragment, private val kind: Int) : (Any?) -> Unit {

    private var searchJob: Job? = null

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val phrase = value as String
                searchJob?.cancel()
                searchJob = fragment.viewLifecycleOwner.lifecycleScope.launch {
                    fragment.viewModel.chatPages(phrase).collectLatest { fragment.conversationAdapter.submitData(it) }
                }
            }
            1 -> fragment.conversationAdapter.refresh()
            2 -> fragment.handleEvent(value!!)
            else -> {
                val refresh = (value as CombinedLoadStates).refresh
                if (refresh is LoadState.Error && fragment.conversationAdapter.itemCount == 0) {
                    fragment.handleEvent(ConversationListEvent.ErrorEvent(refresh.error) { fragment.conversationAdapter.retry() })
                }
            }
        }
    }
}
