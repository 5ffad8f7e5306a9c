/*
 * State of ConversationNewFragment: the screen keeps its receivers itself, so there is none here.
 */
package pl.obsalix.smaker.profile.conversation.create

object ConversationNewViewState
