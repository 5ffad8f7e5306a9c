/*
 * Binds either a cookbook options row or its confirmation dialog, depending on which constructor
 * built it. The row gets the cookbook title plus edit and delete listeners. The dialog gets only
 * an OK listener. Every listener is a CookbookClickListener over the same bundle and sheet.
 */
package pl.obsalix.smaker.bottomsheet.cookbook

import app.binding.DialogBinding
import app.binding.ListItemWithIconBinding

class CookbookOptionsBinder private constructor(

    // 0 binds the options list, anything else binds the confirmation dialog
    private val mode: Int,
    private val bundle: CookbookOptionsBundle,
    private val sheet: CookbookBottomSheet

) : (Any) -> Unit {

    /**
     * Argument order picks the mode: passing the bundle first gives mode 0, which binds the
     * options list.
     */
    constructor(bundle: CookbookOptionsBundle, sheet: CookbookBottomSheet) : this(0, bundle, sheet)

    /**
     * Passing the sheet first gives mode 1, so invoke takes the dialog branch.
     */
    constructor(sheet: CookbookBottomSheet, bundle: CookbookOptionsBundle) : this(1, bundle, sheet)

    override fun invoke(binding: Any) {

        when (mode) {

            0 -> {
                // Any other binding type fails this cast with a ClassCastException before anything
                // is set.
                binding as ListItemWithIconBinding

                // title + listeners
                binding.labelView.text = bundle.cookbook.title
                binding.editItem.setOnClickListener(CookbookClickListener(bundle, sheet))
                binding.deleteItem.setOnClickListener(CookbookClickListener(sheet, bundle, 1))
            }

            else -> (binding as DialogBinding).okButton.setOnClickListener(CookbookClickListener(sheet, bundle, 2))
        }
    }
}
