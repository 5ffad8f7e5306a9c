/*
 * Result event that carries the current list of OCR images to the host.
 */
package pl.obsalix.smaker.recipe.add.host

import pl.obsalix.smaker.recipe.add.host.HostResultEvent

data class OcrImagesChanged(val images: List<Image>) : HostResultEvent()
