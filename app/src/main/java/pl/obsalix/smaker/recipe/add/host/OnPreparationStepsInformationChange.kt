/*
 * Host form event carrying edited preparation steps information from the form.
 */
package pl.obsalix.smaker.recipe.add.host

import pl.obsalix.smaker.recipe.add.host.HostFormEvent

data class OnPreparationStepsInformationChange(
    val preparationStepsInformation: AddRecipeHost.PreparationStepsInformation
) : HostFormEvent()
