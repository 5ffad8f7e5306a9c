/*
 * Result event that carries the current list of OCR images to the host.
 */
package pl.obsalix.smaker.recipe.add.host

import pl.obsalix.smaker.recipe.add.host.HostResultEvent
import pl.obsalix.smaker.ocr.OcrImage as Image

data class OcrImagesChanged(val images: List<Image>) : HostResultEvent()
