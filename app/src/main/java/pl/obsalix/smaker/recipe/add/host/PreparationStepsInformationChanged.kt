/*
 * Host result event carrying preparation steps information after a change.
 */
package pl.obsalix.smaker.recipe.add.host

import pl.obsalix.smaker.recipe.add.host.HostResultEvent

data class PreparationStepsInformationChanged(
    val preparationStepsInformation: AddRecipeHost.PreparationStepsInformation
) : HostResultEvent()
