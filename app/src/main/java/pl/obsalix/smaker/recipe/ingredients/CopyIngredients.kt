/*
 * Effect asking the fragment to copy the given ingredients to the clipboard.
 */
package pl.obsalix.smaker.recipe.ingredients

data class CopyIngredients(val viewState: ViewState) : IngredientsState()
