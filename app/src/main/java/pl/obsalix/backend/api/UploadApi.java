/*
 * Retrofit interface for uploads and content previews, used through BackendApi.secondaryApi on the
 * upload HTTP client.
 */
package pl.obsalix.backend.api;

import java.util.Map;

import kotlin.Unit;

import okhttp3.MultipartBody;

import pl.obsalix.backend.api.pojo.upload.AUploadResult;
import pl.obsalix.backend.pojo.preview.ContentPreview;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface UploadApi {
    @Multipart
    @POST("uploads")
    Call<AUploadResult> uploadFile(@HeaderMap Map<String, String> headers, @Query("context") String context, @Part MultipartBody.Part file);

    /**
     * key goes in the query string and the ContentPreview in the converted body.
     */
    @POST("previews")
    Call<Unit> saveContentPreview(@HeaderMap Map<String, String> headers, @Query("key") String key, @Body ContentPreview preview);
}
