/*
 * Hides the error shown under the login or password field as soon as that field's text changes.
 */
package pl.obsalix.smaker.accountlogin.signin

import android.text.Editable
import android.text.TextWatcher
import app.binding.FragmentSignInBinding

// id 0 watches the login field, any other id the password field
class ErrorClearingTextWatcher(private val source: SignInFragment, private val id: Int) :
    TextWatcher {
    override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {
    }

    /**
     * Runs on every change, including programmatic ones, and turns off error display on the
     * matching layout. The binding must exist, or the non-null assertion throws.
     */
    override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
        when(id) {
            0 -> {
                (source.binding!! as FragmentSignInBinding).emailInputLayout.isErrorEnabled = false
            }
            else -> {
                (source.binding!! as FragmentSignInBinding).passInputLayout.isErrorEnabled = false
            }
        }
    }

    override fun afterTextChanged(editable: Editable?) {
    }
}
