/*
 * Bundles a dozen unrelated callbacks into one function object. The constructor captures up to
 * three values and a case index. invoke casts those captures and its single argument to the types
 * the chosen case expects, then runs that case. Most cases act on views, fragments, the clipboard
 * or storage and return Unit, while cases 3 to 6 return a backend call result, case 2 returns a
 * new state and case 7 returns a Boolean. A capture or input of the wrong type for the index fails
 * with a ClassCastException at the cast, so every creator must pair the index with matching
 * captures.
 */
package app.dispatch

import android.content.ClipData
import android.content.ClipboardManager
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import app.common.ProviderBase
import app.binding.FormBinding
import app.binding.EditDialogBinding
import app.listeners.ViewClickListener
import app.tracking.TrackedEntry
import app.ui.predicate.ContentCommentsData
import logging.AppLogger
import com.google.firebase.auth.AuthResult
import java.time.LocalDate
import kotlin.jvm.internal.Ref
import pl.obsalix.backend.api.BackendApi
import pl.obsalix.backend.api.pojo.cookbook.ACookbookModification
import pl.obsalix.backend.paging.LocalIdHolder
import pl.obsalix.backend.paging.PagedList
import pl.obsalix.backend.pojo.cookbook.Cookbook
import pl.obsalix.backend.pojo.preview.ContentPreview
import pl.obsalix.backend.store.shopping.DShoppingList
import pl.obsalix.backend.store.shopping.DShoppingListItem
import pl.obsalix.backend.store.shopping.ShoppingListRepository
import pl.obsalix.backend.utils.BackendUtils
import pl.obsalix.smaker.R
import pl.obsalix.smaker.accountlogin.ConnectorsFragment
import pl.obsalix.smaker.bottomsheet.content.ContentBottomSheet2
import pl.obsalix.smaker.bottomsheet.content.ContentListBottomSheet
import pl.obsalix.smaker.bottomsheet.BottomSheetController
import pl.obsalix.smaker.cookbooks.edit.EditorActionHandler
import pl.obsalix.smaker.reader.slider.ContentsSlider.CommentRemoteImage
import pl.obsalix.smaker.shopping.edit.ShoppingEditFragment
import pl.obsalix.smaker.shopping.edit.ShoppingEditTextWatcher
import shopping.list.ShoppingListItem

/**
 * The captures stay untyped and are read only inside invoke. caseIndex picks the branch, and any
 * value outside 0 to 11 falls through to the clipboard branch.
 */
class CaseDispatchFunction(
    val capturedFirst: Any?,
    val capturedSecond: Any?,
    val capturedThird: Any?,
    val caseIndex: Int
) : (Any?) -> Any? {
    /**
     * The input means something different in each case: a nullable value that gates observer
     * registration, an AuthResult, a comments state, an auth token, a list element, a set of
     * items, typed text, a dialog binding or an app instance id.
     */
    override fun invoke(input: Any?): Any? {
        when (caseIndex) {
            0 -> {
                // Keep this observer tied to the current Fragment view and dedupe by entry tag.
                val entry = capturedFirst as LoadingState
                val fragment = capturedSecond as Fragment
                val label = capturedThird as TrackedEntry
                // Compares each existing entry's d() with the fragment tag, and a match blocks a
                // second observer for the same fragment.
                val alreadyAdded = entry.entries.any { (it as ue.j_2).d() == fragment.tag }
                if (input != null && !alreadyAdded) {
                    val lifecycle = fragment.viewLifecycleOwner.lifecycle
                    // Adds the observer only while the view lifecycle is at least CREATED. A
                    // DESTROYED lifecycle is below CREATED, so nothing attaches once the view is
                    // gone.
                    if (lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
                        lifecycle.addObserver(entry.observerFactory(label))
                    }
                }
                return Unit
            }
            1 -> {
                (capturedFirst as ConnectorsFragment).onSignInSuccess((input as AuthResult?)!!, capturedSecond as ProviderBase, capturedThird as String)
                return Unit
            }
            2 -> {
                val filePath = capturedSecond as List<Any?>?
                val image = capturedThird as CommentRemoteImage
                val comments = input as ContentCommentsData
                val map = comments.addedCommentImages.toMutableMap()
                // If a list is captured, every entry whose value appears in it is dropped. Only
                // when the list is null is the single key image removed. For example, {A->p1,
                // B->p2} with list [p1] leaves {B->p2}.
                filePath?.let { p -> map.values.removeIf { it in p } } ?: map.remove(image)
                // The edits went to a mutable copy, so the input state keeps its old map and the
                // caller receives the changed state through copy.
                return comments.copy(addedCommentImages = map)
            }
            3 -> {
                val backendApi = capturedFirst as BackendApi
                val startDate = capturedSecond as LocalDate
                val endDate = capturedThird as LocalDate
                val token = input as String
                // Cases 3 to 6 share one pattern: the token input becomes request headers through
                // buildHeaders, and the API call's return value goes back unchanged to the caller.
                // Both dates go through the same shared formatter.
                return backendApi.primaryApi.getPlannerItems(
                    backendApi.buildHeaders(token),
                    BackendUtils.DATE_FORMATTER.format(startDate),
                    BackendUtils.DATE_FORMATTER.format(endDate)
                )
            }
            4 -> {
                val backendApi = capturedFirst as BackendApi
                val cookbook = capturedSecond as Cookbook
                val previews = capturedThird as Collection<ContentPreview>
                val token = input as String
                return backendApi.primaryApi.deleteCookbookItems(
                    backendApi.buildHeaders(token),
                    cookbook.id,
                    BackendUtils.joinWithComma(kotlin.collections.k.l0(previews.map { it.id.toString() }))!!
                )
            }
            5 -> {
                val backendApi = capturedFirst as BackendApi
                val cookbook = capturedSecond as Cookbook
                val notebookName = capturedThird as String
                val token = input as String
                // Only the new name goes into the modification body, and the cookbook id is passed
                // as its own argument.
                return backendApi.primaryApi.updateCookbook(
                    backendApi.buildHeaders(token),
                    cookbook.id,
                    ACookbookModification(notebookName)
                )
            }
            6 -> {
                val backendApi = capturedFirst as BackendApi
                val contentName = capturedSecond as String
                val contentPreview = capturedThird as ContentPreview
                val token = input as String
                // Here the modification body carries both the name and the preview id, and no
                // cookbook id is passed separately.
                return backendApi.primaryApi.addCookbookEntry(
                    backendApi.buildHeaders(token),
                    ACookbookModification(contentName, contentPreview.id)
                )
            }
            7 -> {
                // Record matching ids and count how many matched.
                val book = capturedFirst as LocalIdHolder
                val pagedList = capturedSecond as PagedList
                val removedCount = capturedThird as Ref.IntRef
                val item = input as LocalIdHolder
                // Returns true for items sharing the captured holder's localId. removedCount is
                // one IntRef shared across every call, so after three matching items it reads 3.
                return (item.localId == book.localId).also { fits ->
                    if (fits) {
                        pagedList.skippedIds.add(item.localId)
                        removedCount.element++
                    }
                }
            }
            8 -> {
                val removedIds = capturedFirst as Ref.ObjectRef<Any?>
                val repository = capturedSecond as ShoppingListRepository
                val dShoppingList = capturedThird as DShoppingList
                val list = input as Set<DShoppingListItem>
                // The ids are stored in the shared ref before the deletions, so the caller can
                // read them after this returns. The items are removed from the repository box and
                // then from the in-memory list, which keeps the two in step.
                removedIds.element = kotlin.collections.k.q0(list.map { it.id })
                repository.itemBox.remove(list)
                list.forEach { i -> dShoppingList.items.remove(i) }
                return Unit
            }
            9 -> {
                val result = capturedFirst as Ref.ObjectRef<Any?>
                val controller: BottomSheetController = capturedSecond as ContentBottomSheet2
                val binding = capturedThird as FormBinding
                val text = input as String
                // onTextChanged's result is handed back through the ObjectRef because this case
                // itself returns Unit. Case 10 does the same with a ContentListBottomSheet.
                result.element = controller.onTextChanged(binding.primaryButton, text, binding.inputField, binding.titleLabel)
                return Unit
            }
            10 -> {
                val result = capturedFirst as Ref.ObjectRef<Any?>
                val controller: BottomSheetController = capturedSecond as ContentListBottomSheet
                val binding = capturedThird as FormBinding
                val text = input as String
                result.element = controller.onTextChanged(binding.primaryButton, text, binding.inputField, binding.titleLabel)
                return Unit
            }
            11 -> {
                val fragment: Fragment = capturedFirst as ShoppingEditFragment
                val shoppingItem = capturedSecond as ShoppingListItem
                val stateRef = capturedThird as kotlin.jvm.internal.s
                val binding = input as EditDialogBinding
                // The title, hint and button texts are read from resources on every bind.
                // requireContext throws if the fragment is not attached.
                binding.dialogTitle.text = fragment.requireContext().getString(R.string.dialog_edit_shopping_ingredient)
                binding.inputLayout.hint = fragment.requireContext().getString(R.string.dialog_edit_shopping_list_hint)
                val editName = binding.shoppingDialogEdittext
                editName.setText(shoppingItem.name)
                val saveButton = binding.shoppingDialogConfirm
                saveButton.text = fragment.requireContext().getString(R.string.button_save)

                // The watcher is added after setText, so filling in the current name does not
                // trigger it.
                editName.addTextChangedListener(ShoppingEditTextWatcher(binding))
                // The save click receives the binding, fragment, shopping item and stateRef, with
                // selector 3.
                saveButton.setOnClickListener(ViewClickListener(binding, fragment, shoppingItem, stateRef, 3))
                binding.buttonCancel.setOnClickListener(com.google.android.material.textfield.a_2(fragment, 26))
                editName.setOnEditorActionListener(EditorActionHandler(1, binding, fragment))
                return Unit
            }
            else -> {
                val token = capturedFirst as String
                val manager = capturedSecond as ClipboardManager
                val appInstanceId = input as String
                // For id abc and token xyz, this builds "AppInstanceId=abc,
                // CloudMessagingRegistrationToken=xyz". Only the id is logged, and the token goes
                // to the clipboard alone.
                val text = "AppInstanceId=" + appInstanceId + ", CloudMessagingRegistrationToken=" + token
                AppLogger.log("AppInstanceId=" + appInstanceId)
                manager.setPrimaryClip(ClipData.newPlainText("data", text))
                // capturedThird is cast to a nullable FragmentActivity and used as the Toast
                // context.
                Toast.makeText(capturedThird as FragmentActivity?, "Copied!!", Toast.LENGTH_SHORT).show()
                return Unit
            }
        }
    }
}
