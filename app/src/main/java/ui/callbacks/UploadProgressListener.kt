/*
 * Request body that streams a content URI to the server and reports the sent share, 0 to 100,
 * to onProgress as it goes.
 */
package ui.callbacks

import android.content.ContentResolver
import android.net.Uri
import okhttp3.MediaType
import okhttp3.RequestBody
import okio.BufferedSink

class UploadProgressListener(
    private val mimeType: MediaType?,
    private val size: Long?,
    private val resolver: ContentResolver,
    private val uri: Uri,
    private val onProgress: (Int) -> Unit
) : RequestBody() {

    override fun contentType(): MediaType? = mimeType

    /**
     * Returns -1 when the resolver gave no size, which OkHttp reads as an unknown body length.
     */
    override fun contentLength(): Long = size ?: -1L

    override fun writeTo(sink: BufferedSink) {
        // A null stream from the resolver becomes a FileNotFoundException naming the URI, so the
        // upload fails.
        val input = resolver.openInputStream(uri) ?: throw java.io.FileNotFoundException(uri.toString())
        input.use {
            val buffer = ByteArray(8192)
            var sent = 0L
            while (true) {
                val read = it.read(buffer)
                if (read == -1) break
                sink.write(buffer, 0, read)
                sent += read
                // Percent is computed in Long and then truncated, so with size 20000, after two
                // 8192-byte reads sent is 16384 and the listener gets 81. Nothing is reported
                // while size is unknown or zero.
                if (size != null && size > 0) onProgress((sent * 100 / size).toInt())
            }
        }
    }
}
