/*
 * Stand-in for Firebase In-App Messaging's component registrar: a(registrar, container) builds
 * no component, as no in-app messaging runs.
 */
package com.google.firebase.inappmessaging

class FirebaseInAppMessagingRegistrar {
    companion object {
        @JvmStatic
        fun a(registrar: FirebaseInAppMessagingRegistrar, container: Any?): Any = emptyList<Any>()
    }
}
