/*
 * Declares a Retrofit multipart PUT that uploads one image part with its width and height as query
 * parameters. It returns the created task's AOcrTaskDetails.
 */
package pl.obsalix.backend.api.ocr;

import okhttp3.MultipartBody;

import pl.obsalix.backend.api.pojo.ocr.AOcrTaskDetails;

import retrofit2.Call;
import retrofit2.http.Multipart;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface OcrUploadApi {
    @Multipart
    @PUT("v1/smakerocr/ocr")
    Call<AOcrTaskDetails> uploadOcr(@Part MultipartBody.Part image, @Query("width") int imageWidth, @Query("height") int imageHeight);
}
