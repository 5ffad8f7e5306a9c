/*
 * Coordinates an activity's bottom sheets, keeping at most one open by dismissing the previous
 * sheet before showing the next. It also tracks a picked suggestion and typed text, so the accept
 * button is enabled only when one of them is usable. selectItem and onTextChanged each update
 * their own half of that state, then check both through updateAcceptState.
 */
package pl.obsalix.smaker.bottomsheet

import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.lifecycleScope
import databinding.DialogErrorBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import pl.obsalix.smaker.MainActivity
import pl.obsalix.smaker.bottomsheet.content.ValidateResult
import pl.obsalix.smaker.dialog.SuggestItem

abstract class BottomSheetController(
    snackbar: CoordinatorLayout,
    val activity: MainActivity,
) {

    /**
     * Holds the last sheet passed to showSheet and is never cleared, so dismissCurrent may reach a
     * sheet that has already closed, which BaseBottomSheet only logs.
     */
    private var currentSheet: BaseBottomSheet? = null

    private var selectedItem: SuggestItem? = null

    private var searchText: String? = null

    fun dismissCurrent() {
        currentSheet?.dismiss()
    }

    fun runInScope(action: suspend CoroutineScope.() -> Unit) {
        activity.lifecycleScope.launch { action() }
    }

    fun showSheet(sheet: BaseBottomSheet) {
        currentSheet?.dismiss()
        currentSheet = sheet
        sheet.showSheet(activity.supportFragmentManager)
    }

    fun showError(throwable: Throwable, onDismiss: (() -> Unit)?) {
        showSheet(ErrorSheet(throwable, { binding ->
            (binding as DialogErrorBinding).root.setOnClickListener {
                dismissCurrent()
                onDismiss?.invoke()
            }
        }))
    }

    fun selectItem(acceptButton: Button, item: SuggestItem, editText: EditText): ValidateResult {
        selectedItem = item

        // For any id but -1 the typed text is cleared, so the picked item alone decides the
        // result.
        if (item.id != -1L) {
            editText.text?.clear()
            editText.clearFocus()
        }

        return updateAcceptState(acceptButton, item, searchText)
    }

    fun onTextChanged(acceptButton: Button, text: String?, editText: EditText, suggestText: TextView): ValidateResult {
        searchText = text

        // Once the field holds non-blank text, the suggestion label is blanked.
        if (!editText.text.isNullOrBlank()) {
            suggestText.text = null
        }

        return updateAcceptState(acceptButton, selectedItem, text)
    }

    companion object {

        fun TextView.setEnterActionButton(button: Button) {
            // The listener returns the click result, which reports whether the editor action was
            // handled.
            setOnEditorActionListener { _, _, _ ->
                button.performClick()
            }
        }

        fun updateAcceptState(acceptButton: Button, selectedItem: SuggestItem?, inputText: String?): ValidateResult {
            val selectedId = selectedItem?.id
            // Order decides the result. Item id 5 with text "abc" gives suggestSearchItemId 5, a
            // null item with "abc" gives newItemName "abc", and no item with blank text fails and
            // disables the button.
            val validateResult = when {
                selectedId != null && selectedId != -1L -> ValidateResult(
                    success = true,
                    suggestSearchItemId = selectedId,
                )

                !inputText.isNullOrBlank() -> ValidateResult(
                    success = true,
                    newItemName = inputText,
                )

                else -> ValidateResult(
                    success = false,
                )
            }

            acceptButton.isEnabled = validateResult.success
            return validateResult
        }
    }
}
