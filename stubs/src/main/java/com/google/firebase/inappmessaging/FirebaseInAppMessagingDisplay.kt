/*
 * Stand-in for Firebase In-App Messaging's display hook. No in-app messaging backend runs, so no
 * message is ever handed to an implementation.
 */
package com.google.firebase.inappmessaging

import com.google.firebase.inappmessaging.model.InAppMessage

interface FirebaseInAppMessagingDisplay {
    fun displayMessage(inAppMessage: InAppMessage, callbacks: FirebaseInAppMessagingDisplayCallbacks)
}
