/*
 * Handles keyboard editor actions, casting target according to type; kind 1 (the sign-in password
 * field, the only kind constructed) signs in on GO and hides the keyboard. Returning true tells
 * Android the action was consumed; other action ids return false, leaving the default behaviour.
 */
package pl.obsalix.smaker.accountlogin.nick

import pl.obsalix.smaker.utils.hideKeyboard as L
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import app.binding.FragmentSignInBinding
import pl.obsalix.smaker.accountlogin.signin.SignInFragment

// type tells which kind of object target is
class EditorActionListener(val target: Any, val type: Int) : TextView.OnEditorActionListener {
	override fun onEditorAction(view: TextView, actionId: Int, event: KeyEvent?) = when (type) {
		1 -> {
			val fragment = target as SignInFragment
			when (actionId) {
				EditorInfo.IME_ACTION_GO -> {
					(fragment.binding as FragmentSignInBinding).signInButton.performClick()
					fragment.requireContext().L()
					true
				}
				else -> false
			}
		}
		else -> false
	}
}
