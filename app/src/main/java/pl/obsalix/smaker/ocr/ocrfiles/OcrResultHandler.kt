/*
 * Turns activity results for the OCR list into view-model effects. On success it gathers image
 * URIs into one list and sends it as a single OnNewImagesAdded effect. On result code 96 it shows
 * an error snackbar in the screen's container and logs the error. A separate method forwards a
 * mark-dialog choice as an effect.
 */
package pl.obsalix.smaker.ocr.ocrfiles

import android.app.Activity
import android.net.Uri
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.content.FileProvider
import app.binding.OcrListBinding
import logging.AppLogger
import app.recipe.model.RecipeSection
import pl.obsalix.smaker.utils.showErrorSnackbarForCause

class OcrResultHandler(val fragment: OcrListFragment) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        result.apply {
            // Any other result code, cancellation included, is ignored.
            if (resultCode == Activity.RESULT_OK) {
                (data?.data?.let {
                    arrayListOf(it)
                } ?: data?.clipData?.let {
                    arrayListOf<Uri>().run {
                        (0 until it.itemCount).forEach {
                            // data and clipData were checked on the way into this branch, hence
                            // the assertions.
                            add(data!!.clipData!!.getItemAt(it).uri)
                        }
                        this
                    }
                } ?: arrayListOf(
                    FileProvider.getUriForFile(fragment.requireContext(), "pl.obsalix.smaker", fragment.photoFile!!)
                )).apply {
                    fragment.presenter.handleEvent(OnNewImagesAdded(this))
                }
            } else if (resultCode == 96) {
                // 96 is UCrop.RESULT_ERROR
                showErrorSnackbarForCause(
                    (fragment.binding!! as OcrListBinding).snackbarContainer,
                    fragment.requireContext(),
                    Throwable("UCrop.RESULT_ERROR")
                )
                AppLogger.log("UCrop.RESULT_ERROR")
            }
        }
    }

    /**
     * Forwards the section picked in the mark dialog as an event.
     */
    fun onMarkDialogItemSelected(selectionType: RecipeSection) =
        fragment.presenter.handleEvent(OnMarkDialogItemSelected(selectionType))
}
