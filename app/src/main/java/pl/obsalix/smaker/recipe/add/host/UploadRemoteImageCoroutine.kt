/*
 * Uploads a cropped image through SmakerService and records the outcome in the view model's state.
 * Upload progress goes straight to the remote image's progress via postValue. The photoKey and the
 * success flag together pick the target: either the main photo in the basic information or one
 * preparation step's image. On success the returned image name replaces the stored name and the
 * error is cleared. On failure the image is dropped and the cause is kept.
 */
package pl.obsalix.smaker.recipe.add.host

import androidx.lifecycle.MutableLiveData
import pl.obsalix.backend.SmakerService
import pl.obsalix.backend.pojo.upload.UploadContext
import pl.obsalix.smaker.crop.CropImageData
import reducer.reduce

internal suspend fun AddRecipeHostViewModel.uploadRemoteImage(
    cropImageData: CropImageData,
    remoteImage: AddRecipeHost.RemoteImage,
    photoKey: String)
{
    // The call suspends until the upload ends, while the method reference passes each progress
    // update to the remote image as it comes in.
    val result = SmakerService.uploadImage(
            UploadContext.DEFAULT,
            cropImageData.imageUri,
            { (remoteImage.progress as MutableLiveData<Float>?)?.postValue(it.toFloat()) })

    // The uploaded image belongs either to the main photo or to a preparation step
    when (photoKey to result.isSuccess()) {
        "mainPhotoKey" to true -> {
            @Suppress("UNCHECKED_CAST")
            val newRemoteImageName = result.obj!! as String

            val basicInformation = getCurrentBasicInformation()
            val mainRemoteImage = basicInformation.mainRemoteImage
            // This copies the existing main image data with the new server name. If no main image
            // is set, data stays null and the state below keeps mainRemoteImage null.
            val data = mainRemoteImage?.cropImageData?.copy(id = newRemoteImageName)

            // Setting cause to null removes any error left by an earlier failed upload of the main
            // photo.
            setState(reduce(currentState(), BasicInformationChanged(basicInformation.copy(
                mainRemoteImage = if (mainRemoteImage != null) AddRecipeHost.RemoteImage(data!!) else null,
                cause = null))))
        }

        "mainPhotoKey" to false -> {
            val cause = result.cause!!
            val basicInformation = getCurrentBasicInformation()

            setState(reduce(currentState(), BasicInformationChanged(basicInformation.copy(
                mainRemoteImage = null,
                cause = cause))))
        }

        "preparationPhotoKey" to true -> {
            @Suppress("UNCHECKED_CAST")
            val newRemoteImageName = result.obj!! as String

            val basicInformation = getCurrentPreparationSteps()

            // Only the entry whose key equals the uploaded image's data id is updated. If no key
            // matches, the loop ends and the state is left as it was.
            val iterator = basicInformation.remoteImages.iterator()
            while (iterator.hasNext()) {
                val keyRemoteImage = iterator.next()

                val stepId = keyRemoteImage.key
                if (remoteImage.cropImageData.id != stepId)
                    continue

                // The step image is read again from the current state instead of from the snapshot
                // taken above.
                val stepRemoteImage = getCurrentPreparationSteps().remoteImages[stepId]
                val data = stepRemoteImage?.cropImageData?.copy(id = newRemoteImageName)

                // toSortedMap keeps the step entries ordered by key after the replacement.
                val remoteImages = basicInformation.remoteImages.let {
                    it.toMutableMap().also { mutableMap ->
                        mutableMap[stepId] = if (it[stepId] != null) AddRecipeHost.RemoteImage(data!!) else null
                    }.toSortedMap()
                }

                // The step's old cause is removed and the step is added back with null, so its key
                // stays present but its error is cleared. For example, {3: e} with stepId 3
                // becomes {3: null}.
                val causes = basicInformation.causes.filterKeys { it != stepId } + mapOf(stepId to null)

                setState(reduce(currentState(), PreparationStepsInformationChanged(getCurrentPreparationSteps().copy(
                        remoteImages = remoteImages,
                        causes = causes))))
                // Return after the first match, so only one step is changed per upload.
                return
            }
        }

        "preparationPhotoKey" to false -> {
            val cause = result.cause!!
            val basicInformation = getCurrentPreparationSteps()

            val iterator = basicInformation.remoteImages.iterator()
            while (iterator.hasNext()) {
                val keyRemoteImage = iterator.next()
                val stepId = keyRemoteImage.key
                if (remoteImage.cropImageData.id != stepId)
                    continue

                val remoteImages = basicInformation.remoteImages.let {
                    it.toMutableMap().also { mutableMap ->
                        mutableMap[stepId] = null
                    }
                }.toSortedMap()

                // This works the same way as the success branch, but the step's image becomes null
                // and its cause becomes the upload failure.
                val causes = basicInformation.causes.filterKeys { it != stepId } + mapOf(stepId to cause)

                setState(reduce(currentState(), PreparationStepsInformationChanged(getCurrentPreparationSteps().copy(
                        remoteImages = remoteImages,
                        causes = causes))))
                return
            }
        }

        else -> Unit
    }
}
