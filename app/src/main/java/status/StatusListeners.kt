/*
 * Listeners told of a change in the notification list; added and removed on the main thread.
 */
package status

object StatusListeners {
    val listeners: MutableList<(Any?) -> Unit> = mutableListOf()
}
