/*
 * Handles the confirm tap in the edit sheet. It compares the typed text with the original name,
 * and only when they differ does it clear the shared flag and send OnEditClick with the item id
 * and new text. The sheet is dismissed either way.
 */
package pl.obsalix.smaker.shopping.root

import android.view.View
import app.binding.EditDialogBinding
import kotlin.jvm.internal.Ref

class EditConfirmClickListener(
    private val dialogBinding: EditDialogBinding,
    private val fragment: ShoppingRootFragment,
    private val originalText: String,
    private val changedFlag: Ref.BooleanRef,
    private val itemId: Long
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val editTextContent = dialogBinding.shoppingDialogEdittext.text.toString()
        val hasChangedText = originalText != editTextContent
        if (hasChangedText) {
            changedFlag.element = false
            fragment.viewModel.onEvent(OnEditClick(itemId, editTextContent))
        }
        fragment.bottomSheet?.dismiss()
    }
}
