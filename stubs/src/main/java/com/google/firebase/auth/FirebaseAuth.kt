/*
 * Stand-in for Firebase Authentication: no sign-in succeeds. Every sign-in returns a task that
 * has already failed with FirebaseAuthException, and there is never a current user.
 */
package com.google.firebase.auth

import android.app.Activity
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseAuth private constructor() {

    fun signInWithCredential(credential: AuthCredential): Task<AuthResult> = unavailable()

    fun startActivityForSignInWithProvider(activity: Activity, provider: FederatedAuthProvider): Task<AuthResult> =
        unavailable()

    /** Nobody is ever signed in, so there is no current user. */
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
