/*
 * Stand-in for Firebase Remote Config's client-side fetch error.
 */
package com.google.firebase.remoteconfig

class FirebaseRemoteConfigClientException(message: String?, cause: Throwable? = null) : Exception(message, cause)
