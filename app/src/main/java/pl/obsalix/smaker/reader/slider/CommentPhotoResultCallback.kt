/*
 * Receives the result of the comment photo picker started from the reader: a picked or captured
 * image opens the crop screen under "commentPhotoKey", and a crop error is shown and logged.
 */
package pl.obsalix.smaker.reader.slider

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.content.FileProvider
import androidx.navigation.fragment.findNavController
import com.yalantis.ucrop.UCrop
import logging.AppLogger
import pl.obsalix.smaker.ActionGlobalCropImageFragment
import pl.obsalix.smaker.crop.CropImageBundle

class CommentPhotoResultCallback(val fragment: ContentsSliderFragment) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            // A result without a data uri is the captured photo, exposed through FileProvider.
            val data = result.data?.data ?: FileProvider.getUriForFile(
                fragment.requireContext(),
                "pl.obsalix.smaker",
                fragment.photoFile!!
            )
            fragment.findNavController().navigate(ActionGlobalCropImageFragment(CropImageBundle(data, "commentPhotoKey")))
        } else if (result.resultCode == UCrop.RESULT_ERROR) {
            fragment.showError(Throwable("UCrop.RESULT_ERROR"), null)
            AppLogger.error("UCrop.RESULT_ERROR")
        }
    }
}
