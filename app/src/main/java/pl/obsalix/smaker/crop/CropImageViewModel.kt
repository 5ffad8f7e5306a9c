/*
 * View model of the crop screen. It starts with the bundle's image in the Loaded state. Confirm
 * (and retry after an error) saves the image as a JPEG in the app's cache and reports the saved
 * file as UploadedState, by the FileProvider uri that uploads read its name from; a failure
 * reports CropErrorState; an avatar is also uploaded and set on the profile (Updated). Cancel and
 * the toolbar's default action send CropCompleteEvent, reset shows the original image again.
 */
package pl.obsalix.smaker.crop

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.core.content.FileProvider
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pl.obsalix.backend.SmakerService
import pl.obsalix.backend.pojo.upload.UploadContext
import viewmodel.BaseViewModel

class CropImageViewModel(savedStateHandle: SavedStateHandle) : BaseViewModel<CropViewState, CropEvent>() {

    private val bundle: CropImageBundle = savedStateHandle["cropImageBundle"]!!

    init {
        setState(CropViewState(CropUploadStatus.Loaded, null, bundle.uri, null))
    }

    fun dispatch(action: CropAction) {
        logEvent(action)
        when (action) {
            CropConfirmEvent.instance, CropRetryEvent.instance -> save()
            CropCancelEvent.instance, CropDefaultEvent.instance -> sendEffect(CropCompleteEvent.instance)
            CropResetEvent.instance -> setState(CropViewState(CropUploadStatus.Loaded, null, bundle.uri, null))
        }
    }

    private fun save() {
        sendEffect(CropSavingEvent.instance)
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) { runCatching { saveToCache(bundle.uri) } }
            result.fold(
                onSuccess = { file ->
                    val uri = FileProvider.getUriForFile(SmakerService.appContext, "pl.obsalix.smaker", file)
                    if (bundle.photoKey == "avatarPhotoKey") return@fold updateAvatar(uri)
                    setState(CropViewState(CropUploadStatus.Uploaded, file.name, uri, null))
                    sendEffect(UploadedState(uri, file.name))
                },
                onFailure = { cause ->
                    setState(CropViewState(CropUploadStatus.Error, null, bundle.uri, cause))
                    sendEffect(CropErrorState(bundle.uri, cause))
                }
            )
        }
    }

    /** The profile reloads the new avatar when it is shown again. */
    private suspend fun updateAvatar(uri: Uri) {
        val upload = SmakerService.uploadImage(UploadContext.AVATAR, uri) {}
        val cause = if (upload.isSuccess) SmakerService.updateAvatar(upload.obj).cause else upload.cause
        if (cause == null) {
            setState(CropViewState(CropUploadStatus.Updated, upload.obj, uri, null))
            sendEffect(UploadedState(uri, upload.obj))
        } else {
            setState(CropViewState(CropUploadStatus.Error, null, bundle.uri, cause))
            sendEffect(CropErrorState(bundle.uri, cause))
        }
    }

    private fun saveToCache(source: Uri): File {
        val context = SmakerService.appContext
        val bitmap = context.contentResolver.openInputStream(source).use { BitmapFactory.decodeStream(it) }
            ?: throw IllegalArgumentException("Cannot decode image $source")
        val file = File(context.cacheDir, "crop_${System.currentTimeMillis()}.jpg")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        return file
    }
}
