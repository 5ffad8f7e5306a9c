/*
 * Action carrying the cropped image the user picked for a comment.
 */
package pl.obsalix.smaker.reader.slider

import pl.obsalix.smaker.crop.CropImageData

data class OnCommentImageSelected(
    val cropImageData: CropImageData
) : SliderState()
