/*
 * Moves focus through the sign-up form when the keyboard's next action fires, with one listener
 * per field chosen by kind. Returning true marks the action handled, so the keyboard skips its
 * default. Any other action returns false and is left to the system.
 */
package pl.obsalix.smaker.accountlogin.signup

import android.view.KeyEvent
import android.widget.TextView
import databinding.FragmentSignUpBinding
import pl.obsalix.smaker.utils.hideKeyboard

/**
 * SignUp screen keyboard action listener.
 */
class SignUpEditorActionListener(
    val fragment: SignUpFragment,
    val kind: Int
) : TextView.OnEditorActionListener {
    /**
     * Handles keyboard actions for textviews. Each kind has a different behavior.
     * @param view the touched view.
     * @param actionId the id for the keyboard action pressed.
     * @param keyEvent the view keyboard event.
     */
    override fun onEditorAction(
        view: TextView,
        actionId: Int,
        keyEvent: KeyEvent?,
    ): Boolean {
        // Kind 0 goes to the email layout, kind 1 to repassword, and every other value to the
        // agreement checkbox.
        return when (kind) {
            0 -> {
                /**
                 * Moves to the email input on ime next event.
                 */
                if (actionId == android.view.inputmethod.EditorInfo.IME_ACTION_NEXT) {
                    // Focus is requested on the input layout, not on the email text field itself.
                    (fragment.binding as FragmentSignUpBinding).emailLayout.requestFocus()
                    true
                } else { false }
            }
            1 -> {
                /**
                 * Moves to the repassword field on ime next event.
                 */
                if (actionId == android.view.inputmethod.EditorInfo.IME_ACTION_NEXT) {
                    (fragment.binding as FragmentSignUpBinding).repasswordEdit.requestFocus()
                    true
                } else { false }
            }
            else -> {
                /**
                 * Hides keyboard and moves to the agreements on ime next event.
                 */
                if (actionId == android.view.inputmethod.EditorInfo.IME_ACTION_NEXT) {
                    // The activity is fetched first; requireActivity throws if the fragment is
                    // detached.
                    val activity = fragment.requireActivity()
                    activity.hideKeyboard()
                    (fragment.binding as FragmentSignUpBinding).agreementsView.binding.checkBoxPolicy.requestFocus()
                    true
                } else { false }
            }
        }
    }
}
