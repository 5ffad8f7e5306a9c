/*
 * Declares a Retrofit interface for a single OCR task. Both methods put the id into the path; one
 * reads the task's details and the other deletes the task.
 */
package pl.obsalix.backend.api.ocr;

import pl.obsalix.backend.api.pojo.EmptyReleasable;

import pl.obsalix.backend.api.pojo.ocr.AOcrTaskDetails;

import retrofit2.Call;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface OcrTaskApi {
    @GET("v1/smakerocr/ocrtask/{id}")
    Call<AOcrTaskDetails> getOcrTask(@Path("id") int id);

    @DELETE("v1/smakerocr/ocrtask/{id}")
    Call<EmptyReleasable> deleteOcrTask(@Path("id") int taskId);
}
