/*
 * State of the conversation list: the screen keeps no state of its own, the rows come from the
 * paging adapter.
 */
package pl.obsalix.smaker.profile.conversation.list

object ConversationListState
