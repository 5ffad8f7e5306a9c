/*
 * Binds the add-to-shopping-list form of the two ingredient sheets: ContentBottomSheet2 (one
 * recipe) and ContentListBottomSheet (the recipes of a content list). It starts loading the
 * recipes, lets the title open the shopping list search, validates a typed list name, and on
 * submit closes the sheet and adds the ingredients to the chosen list or to a new one. Both
 * callers pass kind 1.
 */
package pl.obsalix.smaker.bottomsheet.content

import androidx.viewbinding.ViewBinding
import app.binding.FormBinding
import app.recipe.ocr.TextChangedAdapter
import kotlin.jvm.internal.Ref
import pl.obsalix.smaker.R
import pl.obsalix.smaker.bottomsheet.BottomSheetController
import proxy.showSearchDialog

class ShoppingSync(private val sheet: BottomSheetController, private val kind: Int) : (ViewBinding) -> Any? {

    override fun invoke(viewBinding: ViewBinding): Any? {
        val binding = viewBinding as FormBinding
        val primaryButton = binding.primaryButton
        primaryButton.isEnabled = false
        when (sheet) {
            is ContentBottomSheet2 -> sheet.runInScope { StartContentLoadAction(sheet)(this) }
            is ContentListBottomSheet -> sheet.runInScope { with(AsyncPlannerItemsLambda(sheet)) { invoke() } }
        }
        // Shared by the title's search dialog, the text watcher and the submit button, so the
        // button reads whatever was chosen or typed last.
        val selection: Ref.ObjectRef<ValidateResult> = Ref.ObjectRef()
        selection.element = BottomSheetController.updateAcceptState(primaryButton, null, null)
        binding.titleLabel.setHint(R.string.dialog_add_to_shopping_select)
        binding.titleLabel.setOnClickListener {
            showSearchDialog(
                activity = binding.rootLayout.context,
                hintResId = R.string.dialog_suggest_search_shopping_lists_hint,
                callback = ContentSelectHandler(binding, selection, sheet),
                searchRequest = SearchSuggestionsAction()
            )
        }
        binding.inputField.addTextChangedListener(TextChangedAdapter(ContentSelectHandler(selection, sheet, binding), 2))
        primaryButton.setOnClickListener {
            sheet.dismissCurrent()
            when (sheet) {
                is ContentBottomSheet2 -> sheet.runInScope { LoadIngredientsAction(sheet, selection.element).invoke() }
                is ContentListBottomSheet -> sheet.runInScope { RecipeIngredientsLoader(sheet, selection.element)() }
            }
        }
        with(BottomSheetController) { binding.inputField.setEnterActionButton(primaryButton) }
        return Unit
    }
}
