/*
 * Stand-in for Firebase Authentication: a Google credential from the Google Sign-In stand-in (its
 * ID token is the account's e-mail) signs in a user whose uid is made from that e-mail. Every other
 * sign-in returns a task that has already failed with FirebaseAuthException, and no current user
 * is kept.
 */
package com.google.firebase.auth

import android.app.Activity
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseAuth private constructor() {

    fun signInWithCredential(credential: AuthCredential): Task<AuthResult> {
        val email = (credential as? GoogleAuthCredential)?.idToken ?: return unavailable()
        val user = FirebaseUser(FirebaseUserInfo("google-" + email.lowercase(), email, email))
        return Tasks.forResult(object : AuthResult {
            override fun l0(): FirebaseUser = user
        })
    }

    fun startActivityForSignInWithProvider(activity: Activity, provider: FederatedAuthProvider): Task<AuthResult> =
        unavailable()

    /** No signed-in user is kept, so there is no current user. */
    fun getCurrentUser(): FirebaseUser? = null

    fun signOut() {
    }

    private fun unavailable(): Task<AuthResult> =
        Tasks.forException(FirebaseAuthException("ERROR_OPERATION_NOT_ALLOWED", "Firebase sign-in is not available"))

    companion object {
        private val instance = FirebaseAuth()

        @JvmStatic
        fun getInstance(): FirebaseAuth = instance
    }
}
