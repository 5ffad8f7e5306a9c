/*
 * Handles keyboard editor actions for three kinds of text field, picked by the kind code given at
 * construction: the cookbook header title (0), the shopping edit dialog (1) and an
 * EditTextWithButton (anything else). target and argument are untyped and cast inside each branch,
 * so the caller must pair them with the matching kind or the cast throws. Returning true consumes
 * the action.
 */
package pl.obsalix.smaker.cookbooks.edit

import android.content.Context
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import app.binding.EditDialogBinding
import pl.obsalix.smaker.shopping.edit.ShoppingEditFragment
import pl.obsalix.smaker.views.EditTextWithButton
import pl.obsalix.smaker.utils.hideKeyboard

internal class EditorActionHandler(
    private val kind: Int,
    private val target: Any,
    private val argument: Any?,
) : TextView.OnEditorActionListener {
    override fun onEditorAction(
        textView: TextView,
        actionId: Int,
        keyEvent: KeyEvent?,
    ): Boolean =
        when (kind) {
            // Kind 0: target is a Context and argument the header view; only IME_ACTION_DONE is
            // handled, by calling L and then clearing the title field's focus.
            0 -> {
                val context = target as Context
                val headerView = argument as CookBookEditHeaderView
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    context.hideKeyboard()
                    headerView.binding.editText.clearFocus()
                    true
                } else {
                    false
                }
            }
            1 -> {
                val dialogBinding = target as EditDialogBinding
                val fragment = argument as ShoppingEditFragment
                if (actionId != EditorInfo.IME_ACTION_GO) {
                    false
                } else {
                    // GO is consumed even when the toggle is disabled, so in that case the key
                    // simply does nothing.
                    if (dialogBinding.shoppingDialogConfirm.isEnabled) {
                        fragment.requireContext().hideKeyboard()
                        dialogBinding.shoppingDialogConfirm.performClick()
                    }
                    true
                }
            }
            else -> {
                val view = target as EditTextWithButton
                val submitAction = argument as (() -> Unit)?
                when (actionId) {
                    EditorInfo.IME_ACTION_GO -> {
                        // The submit callback runs only when the button is enabled and a callback
                        // was given, yet GO is always consumed.
                        if (view.binding.addBtn.isEnabled && submitAction != null) {
                            submitAction.invoke()
                        }
                        true
                    }
                    else -> false
                }
            }
        }
}
