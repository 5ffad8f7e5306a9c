/*
 * Stand-in for Firebase Cloud Messaging's topic and token client: no messaging backend is reached.
 * A topic subscription or unsubscription completes at once (there is nothing to deliver from), and
 * no push token can be had, so the token task fails.
 */
package com.google.firebase.messaging

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.io.IOException

class FirebaseMessaging private constructor() {

    fun subscribeToTopic(topic: String): Task<Void> = Tasks.forResult(null)

    fun unsubscribeFromTopic(topic: String): Task<Void> = Tasks.forResult(null)

    fun getToken(): Task<String> = Tasks.forException(IOException("SERVICE_NOT_AVAILABLE"))

    companion object {
        private val instance = FirebaseMessaging()

        @JvmStatic
        fun getInstance(): FirebaseMessaging = instance
    }
}
