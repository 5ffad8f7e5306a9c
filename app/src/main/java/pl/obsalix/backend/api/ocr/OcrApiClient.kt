/*
 * Wraps the OCR task endpoints in two Retrofit services that share one base URL and one Gson setup
 * but differ in HTTP client and interface. The task calls below use the primary service and go
 * through ApiHelper.await, which turns any failure into an error-carrying ApiResponse. The client
 * then rebuilds that response with its own payload type.
 */
package pl.obsalix.backend.api.ocr

import network.HttpClientProvider
import pl.obsalix.backend.api.ApiResponse
import pl.obsalix.backend.api.pojo.ApiHelper
import pl.obsalix.backend.api.pojo.ApiHelper.await
import pl.obsalix.backend.api.pojo.EmptyReleasable
import pl.obsalix.backend.api.pojo.ocr.AOcrTaskDetails
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.create

class OcrApiClient(
    primaryClient: HttpClientProvider,
    secondaryClient: HttpClientProvider,
    baseUrl: String,
) {
    val primaryApi = Retrofit.Builder()
        .addConverterFactory(GsonConverterFactory.create(ApiHelper.gson))
        .baseUrl(baseUrl)
        .client(primaryClient.client)
        .build()
        .create<OcrTaskApi>()

    /**
     * Built from the second HTTP client and the upload interface, so upload traffic can have its
     * own client settings.
     */
    val secondaryApi = Retrofit.Builder()
        .addConverterFactory(GsonConverterFactory.create(ApiHelper.gson))
        .baseUrl(baseUrl)
        .client(secondaryClient.client)
        .build()
        .create<OcrUploadApi>()

    /**
     * Sends the delete request for the task and passes on only its success payload or its error.
     */
    suspend fun fetchTask(taskId: Int): ApiResponse<EmptyReleasable> {
        val response = primaryApi.deleteOcrTask(taskId).await()
        // Keeps the payload only when the call succeeded
        return ApiResponse(if (response.isSuccess) response.data!! else null, response.cause)
    }

    suspend fun fetchTaskDetails(taskId: Int): ApiResponse<AOcrTaskDetails> {
        val response = primaryApi.getOcrTask(taskId).await()
        // Keeps the payload only when the call succeeded
        return ApiResponse(if (response.isSuccess) response.data!! else null, response.cause)
    }

}
