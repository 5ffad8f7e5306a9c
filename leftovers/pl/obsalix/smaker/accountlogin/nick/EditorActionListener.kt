/*
 * Handles keyboard editor actions for several screens, casting target according to type. Returning
 * true tells Android the action was consumed. Every branch returns false for action ids it does
 * not handle, leaving the default behaviour in place.
 */
package pl.obsalix.smaker.accountlogin.nick

import android.support.v4.media.session.L
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import pl.obsalix.smaker.accountlogin.signin.SignInFragment
import pl.obsalix.smaker.home.search.HomeSearchView
import pl.obsalix.smaker.views.SearchView

// type tells which kind of object target is
class EditorActionListener(val target: Any, val type: Int) : TextView.OnEditorActionListener {
	override fun onEditorAction(view: TextView, actionId: Int, event: KeyEvent?) = when (type) {
		0 -> {
			val fragment = target as ChooseNickFragment
			when (actionId) {
				EditorInfo.IME_ACTION_NEXT -> {
					// Moves focus from the username to the agreements checkbox before calling L on
					// the activity.
					fragment.binding!!.agreements.binding.checkboxAgreements.requestFocus()
					fragment.requireActivity().L()
					true
				}
				else -> false
			}
		}
		1 -> {
			val fragment = target as SignInFragment
			when (actionId) {
				EditorInfo.IME_ACTION_GO -> {
					fragment.binding!!.signInButton.performClick()
					fragment.requireContext().L()
					true
				}
				else -> false
			}
		}
		2 -> {
			val button = target as Button
			when (actionId) {
				EditorInfo.IME_ACTION_GO -> {
					// A disabled button is not clicked, yet true is still returned, so the GO
					// action is consumed anyway.
					if (button.isEnabled) {
						button.performClick()
					}
					true
				}
				else -> false
			}
		}
		3 -> {
			val searchView = target as HomeSearchView
			when (actionId) {
				EditorInfo.IME_ACTION_SEARCH -> {
					searchView.onSearchAction()
					// onSearchAction runs before the search, which reads the text of
					// binding.searchInput rather than the view that fired.
					searchView.searchHandler.search((searchView.binding.searchInput as EditText).text.toString())
					true
				}
				else -> false
			}
		}
		else -> {
			val searchView = target as SearchView
			when (actionId) {
				EditorInfo.IME_ACTION_SEARCH -> {
					searchView.context.L()
					(searchView.binding.searchInput as EditText).clearFocus()
					// Focus is cleared first; the phrase comes from view, the TextView that raised
					// the action.
					searchView.onSearchPhraseChange(view.text.toString())
					true
				}
				else -> false
			}
		}
	}
}
