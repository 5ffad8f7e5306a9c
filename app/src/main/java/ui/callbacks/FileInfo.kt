/*
 * What the content resolver tells about a file to upload: its display name, size in bytes and
 * media type, each null when unknown.
 */
package ui.callbacks

import okhttp3.MediaType

data class FileInfo(
    val fileName: String?,
    val size: Long?,
    val mimeType: MediaType?
)
