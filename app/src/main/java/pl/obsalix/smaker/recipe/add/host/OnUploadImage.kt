/*
 * Event carrying cropped image data and the photo key it belongs to.
 */
package pl.obsalix.smaker.recipe.add.host

import pl.obsalix.smaker.recipe.add.host.HostFormEvent
import pl.obsalix.smaker.crop.CropImageData

data class OnUploadImage(val cropImageData: CropImageData, val photoKey: String) : HostFormEvent()
