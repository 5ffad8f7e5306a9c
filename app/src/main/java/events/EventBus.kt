/*
 * Listeners told of a change in the conversation list; added and removed on the main thread.
 */
package events

object EventBus {
    val listeners: MutableList<(Any?) -> Unit> = mutableListOf()
}
