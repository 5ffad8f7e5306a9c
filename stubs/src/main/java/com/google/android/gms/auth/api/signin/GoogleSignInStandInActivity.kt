/*
 * Stand-in for Google Sign-In's account picker: a plain form where the user types the e-mail of
 * the Google account to use. "Dalej" closes it with RESULT_OK and the e-mail in the result; back
 * closes it as cancelled. It must be declared in the app's manifest.
 */
package com.google.android.gms.auth.api.signin

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout

class GoogleSignInStandInActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setResult(RESULT_CANCELED)
        val email = EditText(this).apply { hint = "E-mail" }
        val next = Button(this).apply { text = "Dalej" }
        next.setOnClickListener {
            setResult(RESULT_OK, Intent().putExtra(GoogleSignIn.EXTRA_EMAIL, email.text.toString().trim()))
            finish()
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(email)
            addView(next)
        })
    }
}
