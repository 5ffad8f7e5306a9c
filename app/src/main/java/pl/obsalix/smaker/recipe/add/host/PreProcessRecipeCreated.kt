/*
 * Host result event pairing the host's additional recipe information with a backend
 * BasicRecipeInformation value.
 */
package pl.obsalix.smaker.recipe.add.host

import pl.obsalix.backend.pojo.content.recipe.create.BasicRecipeInformation
import pl.obsalix.smaker.recipe.add.host.HostResultEvent

data class PreProcessRecipeCreated(
    val additionalInformation: AddRecipeHost.AdditionalInformation,
    val basicRecipeInformation: BasicRecipeInformation
) : HostResultEvent()
