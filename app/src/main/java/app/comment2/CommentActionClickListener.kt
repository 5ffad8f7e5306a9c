/*
 * One click listener serves two actions chosen by the action code, and each branch casts the
 * untyped owner, holder, item and extra to the types that action needs. A wrong pairing throws
 * ClassCastException only when the view is clicked. Code 0 reports a comment like and disables the
 * button. Any other code saves an edited shopping item name.
 */
package app.comment2

import android.view.View

import app.binding.EditDialogBinding
import app.binding.UserCommentContentBinding
import app.comment.CommentData
import pl.obsalix.backend.pojo.preview.ContentIdentifier
import pl.obsalix.smaker.reader.content.ContentCallback
import pl.obsalix.smaker.reader.slider.OnUserCommentLikeButtonClicked
import pl.obsalix.smaker.shopping.edit.OnEditClick
import pl.obsalix.smaker.shopping.edit.ShoppingEditFragment
import shopping.list.ShoppingListItem

class CommentActionClickListener(
    val owner: Any,
    val holder: Any,
    val item: Any,
    val extra: Any,
    val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Any code other than 0 falls to the edit-save branch.
        when (action) {
            0 -> { // UserCommentContentView like click
                val ownerView = owner as ContentCallback
                val holderData = holder as UserCommentContentData
                val commentData = item as CommentData
                val binding = extra as UserCommentContentBinding
                // Sends the article's id and type, the comment id and the comment's current
                // likesCount.
                ownerView.handle(
                    OnUserCommentLikeButtonClicked(
                        ContentIdentifier(holderData.content.id, holderData.content.type),
                        commentData.id,
                        commentData.likesCount
                    )
                )
                // Clearing the listener and clickability stops repeat clicks from sending the
                // event again, and nothing here restores them.
                binding.likeButton.setOnClickListener(null)
                binding.likeButton.setClickable(false)
            }
            else -> { // EditDialog save
                val dialogBinding = owner as EditDialogBinding
                val editFragment = holder as ShoppingEditFragment
                val oldItem = item as ShoppingListItem
                // The BooleanRef is held by whoever built this listener, so clearing it below is
                // visible to them.
                val isNotSaved = extra as kotlin.jvm.internal.Ref.BooleanRef
                val name = dialogBinding.shoppingDialogEdittext.text.toString()
                // An unchanged name, e.g. "Milk" saved as "Milk", sends no event and leaves
                // isNotSaved as it was.
                if (oldItem.name != name) {
                    isNotSaved.element = false
                    editFragment.viewModel.onEvent(
                        OnEditClick(editFragment.getStateViewModel().shoppingBundle.shoppingList.id, oldItem, name)
                    )
                }
                // Runs whether or not the name changed; a null bottomSheet leaves nothing to
                // dismiss.
                editFragment.bottomSheet?.dismiss()
            }
        }
    }
}
