/*
 * Binds a recipe's options to one of two views, chosen by which public constructor built the
 * action. Argument order (bundle, sheet) gives kind 0 for a list row, and (sheet, bundle) gives
 * kind 1 for a dialog. Each button gets its own ContentBottomSheetClickListener that holds the
 * same bundle and sheet.
 */
package pl.obsalix.smaker.bottomsheet.content

import app.binding.DialogBinding
import app.binding.ListItemWithIconBinding

class BindItemAction private constructor(
        private val kind: Int,
        private val bundle: RecipeOptionsBundle,
        private val sheet: ContentBottomSheet
) : (Any) -> Unit {
    constructor(sheet: ContentBottomSheet, bundle: RecipeOptionsBundle) : this(1, bundle, sheet)

    constructor(bundle: RecipeOptionsBundle, sheet: ContentBottomSheet) : this(0, bundle, sheet)

    override fun invoke(obj: Any) {
        when (kind) {
            0 -> {
                val binding = obj as ListItemWithIconBinding
                binding.labelView.text = bundle.recipe.title
                binding.editItem.setOnClickListener(ContentBottomSheetClickListener(bundle, sheet))
                binding.deleteItem.setOnClickListener(ContentBottomSheetClickListener(sheet, bundle, 1))
            }
            else -> {
                // Every kind other than 0 lands here, so obj must be a DialogBinding or the cast
                // throws ClassCastException.
                val binding = obj as DialogBinding
                binding.okButton.setOnClickListener(
                        ContentBottomSheetClickListener(sheet, bundle, 2)
                )
            }
        }
    }
}
