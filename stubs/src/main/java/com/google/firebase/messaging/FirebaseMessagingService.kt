/*
 * Stand-in for Firebase Cloud Messaging's service: a plain Service whose callbacks do nothing.
 * No messaging backend is reached, so no token or message ever arrives unless the app's own
 * code delivers one.
 */
package com.google.firebase.messaging

import android.app.Service
import android.content.Intent
import android.os.IBinder

abstract class FirebaseMessagingService : Service() {

    override fun onBind(intent: Intent?): IBinder? = null

    open fun onMessageReceived(remoteMessage: RemoteMessage) {}

    open fun onNewToken(token: String) {}

    open fun onMessageSent(messageId: String) {}

    open fun onDeletedMessages() {}

    open fun onSendError(messageId: String, exception: SendException) {}
}
