/*
 * One single-argument function class for several callers, kind picking the branch: kind 12 adds a
 * chosen user as a conversation receiver, and kinds 13, 16 and 19 bind the buttons of the sheets
 * that BottomSheetContent shows (add-recipe method change, cooking mode, voice assistant).
 */
package app.dispatch

import app.binding.ChangeDialogBinding
import app.binding.ConfirmDialogBinding
import app.binding.PromptDialogBinding
import app.ui.click.BottomSheetContent
import pl.obsalix.backend.pojo.user.User
import pl.obsalix.smaker.profile.conversation.create.ConversationNewFragment
import pl.obsalix.smaker.reader.slider.SliderActionBlock

class ContentCallback(val target: Any?, val kind: Int) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        when (kind) {
            // A user picked from the list becomes a receiver of the new conversation.
            12 -> (target as ConversationNewFragment).addReceiver(value as User)
            // Changing the add-recipe method: cancel only closes the sheet, change also runs the
            // operation's listener.
            13 -> {
                val controller = target as BottomSheetContent
                val binding = value as ChangeDialogBinding
                binding.buttonCancel.setOnClickListener { controller.dismissCurrent() }
                binding.buttonChange.setOnClickListener {
                    controller.dismissCurrent()
                    (controller.listener as () -> Any?).invoke()
                }
            }
            // Cooking mode: OK turns it on through the slider action.
            16 -> {
                val controller = target as BottomSheetContent
                val binding = value as ConfirmDialogBinding
                binding.buttonCancel.setOnClickListener { controller.dismissCurrent() }
                binding.buttonOk.setOnClickListener {
                    controller.dismissCurrent()
                    (controller.listener as SliderActionBlock).invoke()
                }
            }
            // Voice assistant: OK runs the operation's action.
            19 -> {
                val controller = target as BottomSheetContent
                val binding = value as PromptDialogBinding
                binding.buttonCancel.setOnClickListener { controller.dismissCurrent() }
                binding.buttonOk.setOnClickListener {
                    controller.dismissCurrent()
                    (controller.listener as ContentCallback).invoke(Unit)
                }
            }
        }
        return Unit
    }
}
