/*
 * One click listener serves four actions chosen by the action code, and each branch casts the
 * untyped owner, holder, item and extra to the types that action needs. A wrong pairing throws
 * ClassCastException only when the view is clicked. Code 0 reports a comment like and disables the
 * button. Codes 1 and 2 show a shopping-list search suggestion dialog. Any other code saves an
 * edited shopping item name.
 */
package app.comment2

import android.view.View

import app.binding.FormBinding
import app.binding.EditDialogBinding
import app.binding.UserCommentContentBinding
import app.comment.CommentData
import app.nav.CredentialsLoginEvent
import proxy.showDialog
import pl.obsalix.backend.pojo.preview.ContentIdentifier
import pl.obsalix.smaker.R
import pl.obsalix.smaker.bottomsheet.content.ContentBottomSheet2
import pl.obsalix.smaker.bottomsheet.content.ContentListBottomSheet
import pl.obsalix.smaker.bottomsheet.content.DismissSuggestionAction
import pl.obsalix.smaker.bottomsheet.content.SearchSuggestionsAction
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
        // Any code other than 0, 1 or 2 falls to the edit-save branch.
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
            1 -> { // suggest searching shopping lists
                val fragment = owner as FormBinding
                // Confirming runs a CredentialsLoginEvent built from this listener's arguments
                // plus code 1, and cancelling runs SearchSuggestionsAction.
                proxy.showDialog(
                    fragmentManager = fragment.root.context,
                    title = R.string.dialog_suggest_search_shopping_lists_hint,
                    action = CredentialsLoginEvent(
                        fragment,
                        holder as kotlin.jvm.internal.Ref.ObjectRef<*>,
                        item as ContentListBottomSheet,
                        extra as FormBinding,
                        1
                    ),
                    cancelAction = SearchSuggestionsAction()
                )
            }
            2 -> { // suggest searching shopping lists
                val fragment = owner as FormBinding
                // Differs from code 1 only in needing a ContentBottomSheet2 item, passing code 2
                // and cancelling with DismissSuggestionAction.
                proxy.showDialog(
                    fragmentManager = fragment.root.context,
                    title = R.string.dialog_suggest_search_shopping_lists_hint,
                    action = CredentialsLoginEvent(
                        fragment,
                        holder as kotlin.jvm.internal.Ref.ObjectRef<*>,
                        item as ContentBottomSheet2,
                        extra as FormBinding,
                        2
                    ),
                    cancelAction = DismissSuggestionAction()
                )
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
                    editFragment.getViewModel().onEvent(
                        OnEditClick(editFragment.getStateViewModel().state.shoppingList.id, oldItem, name)
                    )
                }
                // Runs whether or not the name changed; a null bottomSheet leaves nothing to
                // dismiss.
                editFragment.bottomSheet?.dismiss()
            }
        }
    }
}
