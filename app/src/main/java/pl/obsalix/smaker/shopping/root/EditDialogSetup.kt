/*
 * Fills an EditDialogBinding for renaming an existing shopping list. It sets localized title, hint
 * and button texts, preloads the current title into the input, and attaches a text watcher,
 * confirm, cancel and editor listeners. The confirm listener receives the original title, dialog
 * and listId. Only the mode numbers passed to the shared listener classes, and the dedicated
 * confirm listener, set it apart from the create setup in ShoppingRootLambda.
 */
package pl.obsalix.smaker.shopping.root

import app.binding.EditDialogBinding
import pl.obsalix.smaker.R
import pl.obsalix.smaker.shopping.edit.ShoppingEditTextWatcher

class EditDialogSetup(val fragment: ShoppingRootFragment, val title: String, val dialog: kotlin.jvm.internal.Ref.BooleanRef, val listId: Long) : (Any) -> Unit {
    override fun invoke(p1: Any) {
        with(p1 as EditDialogBinding) binding@{
            // Names such as dialogTitle and input come from the binding receiver, while
            // requireContext comes from the fragment.
            with(fragment){
                dialogTitle.text = requireContext().getString(R.string.dialog_edit_shopping_list)
                inputLayout.hint = requireContext().getString(R.string.dialog_edit_shopping_list_hint)
                shoppingDialogEdittext.setText(title)
                shoppingDialogConfirm.text = requireContext().getString(R.string.button_save)
                shoppingDialogEdittext.addTextChangedListener(
                    ShoppingEditTextWatcher(this@binding, this@EditDialogSetup.fragment, 2)
                )
                shoppingDialogConfirm.setOnClickListener(
                    EditConfirmClickListener(
                        this@binding,
                        this@EditDialogSetup.fragment,
                        title,
                        dialog,
                        listId
                    )
                )
                buttonCancel.setOnClickListener(RootClickListener(this@EditDialogSetup.fragment, 1))
                shoppingDialogEdittext.setOnEditorActionListener(
                    EditorDoneActionListener(
                        this@binding,
                        this@EditDialogSetup.fragment,
                        0
                    )
                )
            }
        }
    }
}
