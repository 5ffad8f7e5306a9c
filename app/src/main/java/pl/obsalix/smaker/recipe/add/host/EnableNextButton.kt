/*
 * UI event toggling the next button, together with the current basic information, ingredients and
 * preparation steps.
 */
package pl.obsalix.smaker.recipe.add.host

data class EnableNextButton(
    val isEnabled: Boolean,
    val basicInformation: AddRecipeHost.BasicInformation,
    val ingredients: List<*>,
    val preparationStepsInformation: AddRecipeHost.PreparationStepsInformation
) : RecipeUiEvent()
