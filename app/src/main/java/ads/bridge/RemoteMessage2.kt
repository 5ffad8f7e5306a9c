/*
 * Holds a message's sender, data map and optional notification; toString labels it RemoteMessage.
 */
package ads.bridge

data class RemoteMessage2(
    val from: String?,
    val data: Map<*, *>,
    val notification: NotificationData?
) {

    override fun toString(): String {
        return "RemoteMessage(from=$from, data=$data, notification=$notification)"
    }
}
