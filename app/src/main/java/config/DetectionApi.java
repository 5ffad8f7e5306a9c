/*
 * Retrofit interfaces of the photo-detection API: an image upload and a detection from an image
 * URL, each starting a detection task.
 */
package config;

import java.util.Map;

import okhttp3.MultipartBody;

import pl.obsalix.backend.api.pojo.detection.ADetectionTaskDetails;

import retrofit2.Call;
import retrofit2.http.HeaderMap;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public final class DetectionApi {
    private DetectionApi() {
    }

    public interface Upload {
        @Multipart
        @POST("detection/tasks")
        Call<ADetectionTaskDetails> upload(@HeaderMap Map<String, String> headers, @Part MultipartBody.Part image);
    }

    public interface Url {
        @POST("detection/tasks/url")
        Call<ADetectionTaskDetails> detect(@HeaderMap Map<String, String> headers, @Query("url") String url);
    }
}
