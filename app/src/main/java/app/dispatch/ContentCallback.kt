/*
 * One single-argument function class for several callers, kind picking the branch: kind 12 adds a
 * chosen user as a conversation receiver, kinds 13, 16 and 19 bind the buttons of the sheets
 * that BottomSheetContent shows (add-recipe method change, cooking mode, voice assistant), and
 * kind 20 binds the OCR mark options of a PreviewBottomSheet.
 */
package app.dispatch

import android.view.View
import app.binding.ChangeDialogBinding
import app.binding.ConfirmDialogBinding
import app.binding.PromptDialogBinding
import app.binding.RecipeMarksBinding
import app.preview.ClickHandler
import app.preview.Flags
import app.preview.PreviewBottomSheet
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
                    (controller.listener as (Any?) -> Any?).invoke(Unit)
                }
            }
            // OCR mark: each option reports its recipe section (0 title, 1 ingredients, 2 steps)
            // and closes the sheet; the title option shows only when the flags ask for it.
            20 -> {
                val controller = target as PreviewBottomSheet
                val binding = value as RecipeMarksBinding
                binding.markTitle.visibility = if ((controller.contentPreview as Flags).showTitle) View.VISIBLE else View.GONE
                binding.markTitle.setOnClickListener(ClickHandler(controller, 0))
                binding.markIngredients.setOnClickListener(ClickHandler(controller, 1))
                binding.markSteps.setOnClickListener(ClickHandler(controller, 2))
            }
        }
        return Unit
    }
}
