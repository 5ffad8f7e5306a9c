/*
 * Builds the camera capture intent that writes the photo into the given file, exposed through the
 * app's FileProvider authority, and hands it to onIntent to be launched.
 */
package pl.obsalix.smaker.utils

import android.content.Context
import android.content.Intent
import android.provider.MediaStore
import androidx.core.content.FileProvider
import java.io.File

fun createCameraIntent(context: Context, file: File, onIntent: (Intent) -> Unit) {
    val uri = FileProvider.getUriForFile(context, "pl.obsalix.smaker", file)
    val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        .putExtra(MediaStore.EXTRA_OUTPUT, uri)
        .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
    onIntent(intent)
}
