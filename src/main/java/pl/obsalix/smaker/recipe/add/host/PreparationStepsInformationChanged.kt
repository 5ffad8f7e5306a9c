/*
 * Host result event carrying preparation steps information after a change.
 */
package pl.obsalix.smaker.recipe.add.host

import resultevents.HostResultEvent

data class PreparationStepsInformationChanged(
    val preparationStepsInformation: AddRecipeHost.PreparationStepsInformation
) : HostResultEvent()
