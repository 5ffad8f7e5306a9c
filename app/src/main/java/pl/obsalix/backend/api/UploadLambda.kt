/*
 * Holds two callable helpers. One builds a multipart upload call for a file, and the other
 * restarts a suggestion search for each new query. The upload builder sends headers built from the
 * token and the upload context's API name, and it wraps the file in an UploadProgressListener that
 * reports through callback. The search handler keeps its current Job in a shared reference and
 * cancels the previous search before launching the next one.
 */
package pl.obsalix.backend.api

import android.content.ContentResolver
import android.net.Uri
import app.binding.SearchListBinding
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import okhttp3.MultipartBody
import pl.obsalix.backend.api.pojo.upload.AUploadResult
import pl.obsalix.backend.pojo.upload.UploadContext
import pl.obsalix.smaker.dialog.DialogCoroutineScope
import pl.obsalix.smaker.dialog.SearchSuggestAdapter
import pl.obsalix.smaker.dialog.SuggestItem
import pl.obsalix.smaker.dialog.searchSuggest
import retrofit2.Call
import ui.callbacks.FileInfo
import ui.callbacks.UploadProgressListener

internal class UploadApiLambda(private val backendApi: BackendApi,
    private val uploadContext: UploadContext, private val fileInfo: FileInfo,
    private val context: ContentResolver, private val uri: Uri,
    private val callback: (Int) -> Unit) :
    (String?) -> Call<AUploadResult> {

    /**
     * The form field is named file and carries fileInfo's name, while the progress listener
     * receives the MIME type and size.
     */
    override operator fun invoke(token: String?): Call<AUploadResult> =
        backendApi.secondaryApi.uploadFile(backendApi.buildHeaders(token), uploadContext.getApiName(),
            MultipartBody.Part.createFormData("file", fileInfo.fileName,
                UploadProgressListener(fileInfo.mimeType, fileInfo.size, context, uri, callback)))
}

internal class SearchQueryLambda(
    private val job: Ref.ObjectRef<Job?>,
    private val scope: DialogCoroutineScope,
    private val state: Ref.BooleanRef,
    private val adapter: SearchSuggestAdapter,
    private val search: suspend (String) -> ApiResponse<List<SuggestItem>>,
    private val binding: SearchListBinding
) : (String) -> Unit {

    // Cancels the running search before starting one for the new query
    override operator fun invoke(query: String) {
        job.element?.cancel(null)
        // Stores the new Job in the shared reference so that the next query can cancel it.
        job.element = scope.launch { searchSuggest(state, adapter, search, query, binding) }
    }
}
