/*
 * Click on the add-method switcher of the recipe's basic information: index 0 (scan the recipe)
 * picks the OCR method, index 1 (enter manually) the default one, and the holder's add-method
 * listener receives it.
 */
package app.recipe.ocr

import pl.obsalix.smaker.recipe.add.baseinformation.AddRecipeBaseInformationHolder
import pl.obsalix.smaker.recipe.add.host.RecipeAddMode

class HolderClickListener(val holder: AddRecipeBaseInformationHolder, val index: Int) : () -> Unit {
    override fun invoke() {
        val mode = if (index == 0) RecipeAddMode.OCR else RecipeAddMode.DEFAULT
        holder.baseInformationListeners.onButtonAddMethodChangeClicked(mode)
    }
}
