/*
 * One-shot effects of ConversationMessagesFragment.
 */
package pl.obsalix.smaker.profile.conversation.messages

sealed class ConversationMessagesViewEffect

/** The message went out; the input is cleared. */
object MessageSentEffect : ConversationMessagesViewEffect()

/** Sending failed with message as the cause. */
class ShowErrorEffect(val message: Throwable) : ConversationMessagesViewEffect()

/** The options of a message from userId were tapped. */
class ReportUserEffect(val userId: Long) : ConversationMessagesViewEffect()

/** The send button was tapped. */
object SendRequestedEffect : ConversationMessagesViewEffect()
