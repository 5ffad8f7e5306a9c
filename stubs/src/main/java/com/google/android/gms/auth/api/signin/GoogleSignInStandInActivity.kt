/*
 * Stand-in for Google Sign-In's sign-in screen: finishes as soon as it is created with
 * RESULT_CANCELED, so no account is ever chosen. It must be declared in the app's manifest.
 */
package com.google.android.gms.auth.api.signin

import android.app.Activity
import android.os.Bundle

class GoogleSignInStandInActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setResult(RESULT_CANCELED)
        finish()
    }
}
