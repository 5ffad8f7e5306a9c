/*
 * Stand-in for Firebase In-App Messaging's display registrar: a(registrar, container) builds no
 * display, as no in-app messaging runs.
 */
package com.google.firebase.inappmessaging.display

class FirebaseInAppMessagingDisplayRegistrar {
    companion object {
        @JvmStatic
        fun a(registrar: FirebaseInAppMessagingDisplayRegistrar, container: Any?): Any = emptyList<Any>()
    }
}
