/*
 * Listeners told, with the chat id, that a chat has a new message; added and removed on the main
 * thread.
 */
package events

object ChatEvents {
    val listeners: MutableList<(Long) -> Unit> = mutableListOf()
}
