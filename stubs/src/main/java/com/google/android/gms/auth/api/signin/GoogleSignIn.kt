/*
 * Stand-in for Google Sign-In: the client's sign-in intent opens GoogleSignInStandInActivity,
 * where the user types an account's e-mail. Reading a result that carries one gives that account,
 * whose ID token is the e-mail itself (the stand-in FirebaseAuth reads it back); any other result
 * gives a failed task with status SIGN_IN_CANCELLED.
 */
package com.google.android.gms.auth.api.signin

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Scope
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

object GoogleSignIn {

    @JvmStatic
    fun getClient(activity: Activity, options: GoogleSignInOptions): GoogleSignInClient = GoogleSignInClient(activity)

    @JvmStatic
    fun getSignedInAccountFromIntent(data: Intent?): Task<GoogleSignInAccount> {
        val email = data?.getStringExtra(EXTRA_EMAIL)
        if (email.isNullOrEmpty()) return Tasks.forException(ApiException(Status(GoogleSignInStatusCodes.SIGN_IN_CANCELLED)))
        // The library's own factory: id, ID token, e-mail, names, photo, expiry, obfuscated id, scopes.
        return Tasks.forResult(GoogleSignInAccount.zaa(email, email, email, null, null, null, null, 0L, email, HashSet<Scope>()))
    }

    internal const val EXTRA_EMAIL = "standin.email"
}

class GoogleSignInClient internal constructor(private val context: Context) {
    val signInIntent: Intent
        get() = Intent(context, GoogleSignInStandInActivity::class.java)
}

object GoogleSignInStatusCodes {
    const val SIGN_IN_FAILED = 12500
    const val SIGN_IN_CANCELLED = 12501
}
