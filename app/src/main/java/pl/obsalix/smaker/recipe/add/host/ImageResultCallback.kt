/*
 * Handles the result of an image pick or capture for the add-recipe host. On RESULT_OK, the
 * fragment's pendingTitle chooses the path. For the OCR key, every returned image is collected
 * into a list of URIs and sent to the view model. Otherwise, the single image is sent to the crop
 * screen, with pendingTitle as its crop key. A UCrop error shows an error snackbar, keeps it on
 * the fragment and logs it. Any other result code is ignored.
 */
package pl.obsalix.smaker.recipe.add.host

import android.app.Activity
import android.content.ClipData
import android.net.Uri
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.content.FileProvider
import androidx.navigation.fragment.findNavController
import app.binding.AddRecipeHostBinding
import com.yalantis.ucrop.UCrop
import logging.AppLogger
import pl.obsalix.smaker.ActionGlobalCropImageFragment
import pl.obsalix.smaker.crop.CropImageBundle
import pl.obsalix.smaker.utils.showErrorSnackbarForCause

class ImageResultCallback(
    val fragment: AddRecipeHostFragment
) : ActivityResultCallback<ActivityResult> {

    /**
     * Push-коллбек выбранных изображений из системного интерфейса Android
     *
     * Установка выбранного изображения - на экран кадрирования
     */
    override fun onActivityResult(result: ActivityResult) {

        val data = result.data
        val resultCode = result.resultCode

        when {

            resultCode == Activity.RESULT_OK -> {
                // pendingTitle is also used as the crop key, so the OCR case is found by comparing
                // it with a literal key.
                val isOcrPhoto = fragment.pendingTitle == "ocrPhotoKey"

                if (isOcrPhoto) {
                    val uriList = arrayListOf<Uri>()

                    val imageUri: Uri? = data?.data
                    val clipData = data?.clipData

                    // The order matters. A single data URI wins over clip data. Only when neither
                    // is present is the fragment's file used, turned into a content URI through
                    // the FileProvider with the app's authority.
                    when {
                        imageUri != null -> uriList.add(imageUri)

                        clipData != null -> {
                            // Several selected images arrive as ClipData, and items are added in
                            // index order from 0 to itemCount - 1. For example, three picked
                            // images give a list of three URIs.
                            repeat(clipData.itemCount) {
                                val item: ClipData.Item = clipData.getItemAt(
                                    /* index = */ it
                                )
                                val uri: Uri = item.uri
                                uriList.add(uri)
                            }
                        }

                        else -> {
                            val uri: Uri = FileProvider.getUriForFile(
                                fragment.requireContext(),
                                "pl.obsalix.smaker",
                                fragment.photoFile!!
                            )
                            uriList.add(uri)
                        }

                    }

                    fragment.viewModel.processEvent(
                        event = OnOcrImagesAdded(uriList)
                    )

                } else {
                    // When the intent or its data is null, this falls back to the fragment's file,
                    // exposed through the FileProvider.
                    val selectedImage: Uri? = data?.data
                        ?: FileProvider.getUriForFile(
                            fragment.requireContext(),
                            "pl.obsalix.smaker",
                            fragment.photoFile!!
                        )

                    if (selectedImage != null) {
                        val bundle = CropImageBundle(
                            uri = selectedImage,
                            photoKey = fragment.pendingTitle
                        )
                        val action = ActionGlobalCropImageFragment(bundle)
                        fragment.findNavController().navigate(action)
                    }
                }
            }

            // Checked only when the code is not RESULT_OK. The snackbar that is shown is stored in
            // the fragment's ocrErrorSnackbar field, replacing any earlier one.
            resultCode == UCrop.RESULT_ERROR -> {
                showErrorSnackbarForCause((fragment.binding!! as AddRecipeHostBinding).snackbarContainer,
                    context = fragment.requireContext(),
                    cause = Throwable("UCrop.RESULT_ERROR")
                )
                    .let { fragment.ocrErrorSnackbar = it }

                AppLogger.instance.error(
                    message = "UCrop.RESULT_ERROR"
                )

            }

            else -> Unit
        }

    }
}
