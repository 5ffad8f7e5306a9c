/*
 * Stand-in for a Firebase Cloud Messaging message, read from the bundle it was built from:
 * "from", the data entries (every other string extra) and the notification fields under
 * "gcm.n.title", "gcm.n.body" and "gcm.n.image".
 */
package com.google.firebase.messaging

import android.net.Uri
import android.os.Bundle

class RemoteMessage(private val bundle: Bundle?) {

    val from: String?
        get() = bundle?.getString("from")

    val data: Map<String, String>
        get() {
            val map = HashMap<String, String>()
            bundle?.keySet()?.forEach { key ->
                val value = bundle.get(key)
                if (value is String && key != "from" && !key.startsWith("google.") && !key.startsWith("gcm.")) {
                    map[key] = value
                }
            }
            return map
        }

    val notification: Notification?
        get() {
            val title = bundle?.getString("gcm.n.title")
            val body = bundle?.getString("gcm.n.body")
            val image = bundle?.getString("gcm.n.image")
            if (title == null && body == null && image == null) return null
            return Notification(title, body, image?.let { Uri.parse(it) })
        }

    class Notification(val title: String?, val body: String?, val imageUrl: Uri?)
}
