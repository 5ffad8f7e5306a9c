/*
 * A zero-argument callback whose behavior depends on kind. Kinds 0 to 3 cast the target to a
 * specific sheet type and start a job in that sheet's scope with listId and the payload. Kind 4,
 * like any other unlisted value, removes listId from a fragment's shopping adapter when a shared
 * flag is set. Everything is stored as Any, so a mismatch between kind and the objects passed in
 * only shows up as a ClassCastException when the callback is invoked.
 */
package pl.obsalix.smaker.bottomsheet.content

import kotlin.jvm.internal.Ref
import pl.obsalix.backend.pojo.preview.ContentPreview
import pl.obsalix.smaker.bottomsheet.BottomSheetController
import pl.obsalix.smaker.shopping.root.ShoppingRootFragment

class BottomSheetAction private constructor(private val target: Any, private val listId: Long, private val payload: Any?, private val kind: Int) : () -> Unit {
    /**
     * The arguments are swapped here: the flag is stored as target and the fragment as payload,
     * which is the layout the else branch reads back.
     */
    constructor(deleted: Ref.BooleanRef, fragment: ShoppingRootFragment, listId: Long) : this(deleted, listId, fragment, 4)

    /**
     * Callers choose kind freely, and any value outside 0 to 3 falls through to the removal
     * branch.
     */
    constructor(sheet: BottomSheetController, listId: Long, payload: Any?, kind: Int) : this(sheet as Any, listId, payload, kind)

    override operator fun invoke() {
        when (kind) {
            0 -> {
                val sheet = target as ContentListBottomSheet
                sheet.runInScope(AddShoppingItemsAction(listId, payload as List<String>, sheet))
            }
            1 -> {
                val sheet = target as ContentPreviewSheet
                sheet.runInScope(SaveCookbookPreviewJob(listId, payload as ContentPreview, sheet))
            }
            2 -> {
                val sheet = target as DefaultCookbookSheet
                sheet.runInScope(AddPreviewToCookbookJob(listId, payload as ContentPreview, sheet))
            }
            3 -> {
                val sheet = target as ContentBottomSheet2
                sheet.runInScope(AddItemsToShoppingListJob(listId, payload as List<String>, sheet))
            }
            else -> {
                val deleted = target as Ref.BooleanRef
                val fragment = payload as ShoppingRootFragment
                // The flag is read when the callback runs, not when it is built, so changes made
                // to the shared Ref after construction still count.
                if (deleted.element) {
                    fragment.shoppingAdapter.removeShoppingList(listId)
                }
            }
        }
    }
}
