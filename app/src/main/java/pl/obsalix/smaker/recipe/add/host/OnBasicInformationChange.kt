/*
 * Form event that carries updated basic information to the host view model.
 */
package pl.obsalix.smaker.recipe.add.host

import pl.obsalix.smaker.recipe.add.host.HostFormEvent

internal data class OnBasicInformationChange(
    val basicInformation: AddRecipeHost.BasicInformation
) : HostFormEvent()
