/*
 * Form event that carries updated additional information to the host view model.
 */
package pl.obsalix.smaker.recipe.add.host

import pl.obsalix.smaker.recipe.add.host.HostFormEvent

internal data class OnAdditionalInformationChange(
    val additionalInformation: AddRecipeHost.AdditionalInformation
) : HostFormEvent()
