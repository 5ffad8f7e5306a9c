/*
 * Lets the keyboard's Go action submit the edit sheet. On IME_ACTION_GO it presses the confirm
 * button, but only if that button is enabled, and reports the action as handled. Any other action
 * returns false, so the default handling runs.
 */
package pl.obsalix.smaker.shopping.root

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import app.binding.EditDialogBinding
import pl.obsalix.smaker.utils.hideKeyboard

class EditorDoneActionListener(
    private val binding: EditDialogBinding,
    private val fragment: ShoppingRootFragment,
    private val type: Int
) : TextView.OnEditorActionListener {

    override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // The type value does not change the outcome; both branches act the same.
        return when (type) {
            0 -> if (actionId == EditorInfo.IME_ACTION_GO) {
                if (binding.shoppingDialogConfirm.isEnabled) {
                    val context = fragment.requireContext()
                    context.hideKeyboard()
                    binding.shoppingDialogConfirm.performClick()
                }
                true
            } else false
            else -> if (actionId == EditorInfo.IME_ACTION_GO) {
                if (binding.shoppingDialogConfirm.isEnabled) {
                    val context = fragment.requireContext()
                    context.hideKeyboard()
                    binding.shoppingDialogConfirm.performClick()
                }
                true
            } else false
        }
    }
}
