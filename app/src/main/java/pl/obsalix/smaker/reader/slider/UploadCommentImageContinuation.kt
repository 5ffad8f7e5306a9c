/*
 * Uploads a cropped comment image, publishing progress to the remote image's progress value, then
 * updates the recipe's comment entry and sends exactly one success or failure event.
 */
package pl.obsalix.smaker.reader.slider

import pl.obsalix.backend.SmakerService
import pl.obsalix.backend.pojo.upload.UploadContext
import pl.obsalix.smaker.crop.CropImageData

class UploadCommentImageContinuation(private val cropImageData: CropImageData,
                                     private val remoteImage: ContentsSlider.CommentRemoteImage,
                                     private val viewModel: ContentsSliderViewModel,
                                     private val recipeId: Long) {


    suspend operator fun invoke() {
        val uploadProgress = remoteImage.progress
        val baseUrlResult = SmakerService.uploadImage(UploadContext.DEFAULT, cropImageData.imageUri,
                { progress -> uploadProgress?.postValue(progress / 100f) })
        val state = viewModel.selectionState
        val comments = state.comments
        val event: CommentEvent
        if (baseUrlResult.isSuccess()) {
            comments[recipeId]?.let {
                // The URL is stored only if the recipe entry and a placeholder for this image
                // exist; otherwise it is dropped but success is still sent.
                it.addedCommentImages[remoteImage]?.let { placeholderCommentPhoto ->
                    val imageUrl = baseUrlResult.obj!!
                    val commentImage = CommentImageData(imageId = imageUrl, parentCommentId = placeholderCommentPhoto.parentCommentId)
                    // The image map is copied, changed and put back on a copied entry, not mutated
                    // in place.
                    comments[recipeId]?.let { current ->
                        comments[recipeId] = current.copy(addedCommentImages =
                        current.addedCommentImages.toMutableMap().apply {
                            put(remoteImage, commentImage)
                        })
                    }
                }
            }
            val parentCommentId = state.parentCommentId
            val inputContent = comments[recipeId]?.commentContent?.get(parentCommentId)
            // Empty or absent input text for the parent comment gives "zdjecie", otherwise
            // "tekst_zdjecie".
            val type = if (inputContent.isNullOrEmpty()) "zdjecie" else "tekst_zdjecie"
            event = CommentImageUploadSuccess(recipeId, type)
        } else {
            state.removeImages(recipeId, remoteImage)
            event = CommentImageUploadFiled(recipeId = recipeId, cause = baseUrlResult.cause!!)
        }

        // Send results
        viewModel.sendEvent(event)
    }
}
