/*
 * Stand-in for Firebase Authentication's credentials and the providers that make them. The
 * stand-in FirebaseAuth accepts only a Google credential.
 */
package com.google.firebase.auth

abstract class AuthCredential(val provider: String)

class GoogleAuthCredential(val idToken: String?, val accessToken: String?) : AuthCredential("google.com")

class FacebookAuthCredential(val accessToken: String?) : AuthCredential("facebook.com")

object GoogleAuthProvider {
    @JvmStatic
    fun getCredential(idToken: String?, accessToken: String?): AuthCredential = GoogleAuthCredential(idToken, accessToken)
}

object FacebookAuthProvider {
    @JvmStatic
    fun getCredential(accessToken: String): AuthCredential = FacebookAuthCredential(accessToken)
}

/** A provider whose sign-in runs as a web flow in an activity. */
abstract class FederatedAuthProvider(val providerId: String)

class OAuthProvider private constructor(providerId: String) : FederatedAuthProvider(providerId) {

    class Builder internal constructor(private val providerId: String) {
        fun build(): OAuthProvider = OAuthProvider(providerId)
    }

    companion object {
        @JvmStatic
        fun newBuilder(providerId: String): Builder = Builder(providerId)
    }
}
