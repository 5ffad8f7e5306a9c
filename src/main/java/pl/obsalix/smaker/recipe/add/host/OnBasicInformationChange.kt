/*
 * Form event that carries updated basic information to the host view model.
 */
package pl.obsalix.smaker.recipe.add.host

import events.HostFormEvent

internal data class OnBasicInformationChange(
    val basicInformation: AddRecipeHost.BasicInformation
) : HostFormEvent()
