/*
 * Options sheet of one conversation: block the partner or delete the chat. A tap runs the action
 * and closes the sheet.
 */
package chatoptions

import android.os.Bundle
import android.view.View
import androidx.viewbinding.ViewBinding
import databinding.DialogChatOptionsBinding
import pl.obsalix.smaker.R
import pl.obsalix.smaker.bottomsheet.BaseBottomSheet

class ChatOptionsSheet(
    private val onBlockClicked: () -> Unit,
    private val onDeleteClicked: () -> Unit
) : BaseBottomSheet(
    layoutRes = R.layout.dialog_chat_options,
    onDismissAction = null,
    onBindAction = {},
) {

    private val binder: (View) -> ViewBinding = DialogChatOptionsBinding::bind

    override fun createBindingFunction() = binder

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val options = binding!! as DialogChatOptionsBinding
        options.blockButton.setOnClickListener {
            onBlockClicked()
            dismiss()
        }
        options.deleteButton.setOnClickListener {
            onDeleteClicked()
            dismiss()
        }
    }
}
