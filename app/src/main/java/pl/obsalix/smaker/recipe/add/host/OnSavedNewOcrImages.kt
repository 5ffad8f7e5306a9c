/*
 * Host form event carrying newly saved OCR images as an untyped list.
 */
package pl.obsalix.smaker.recipe.add.host

import pl.obsalix.smaker.recipe.add.host.HostFormEvent

data class OnSavedNewOcrImages(
    val images: List<*>
) : HostFormEvent()
