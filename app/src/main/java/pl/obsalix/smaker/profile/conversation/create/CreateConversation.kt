/*
 * Request to send message to every receiver, creating the chats that do not exist yet.
 */
package pl.obsalix.smaker.profile.conversation.create

import pl.obsalix.backend.pojo.user.User

class CreateConversation(val message: String, val receivers: List<User>)
