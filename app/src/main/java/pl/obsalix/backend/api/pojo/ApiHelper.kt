/*
 * Holds the shared Gson setup and the helpers that turn a Retrofit call into an ApiResponse
 * instead of a thrown exception. await runs the call on the IO dispatcher and checks the status
 * with throwIfUnsuccessful. It then unwraps and cancels the body, and routes any exception through
 * wrapException. pollUntil repeats a supplier until a check accepts its result.
 */
package pl.obsalix.backend.api.pojo

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.JsonSerializer
import java.io.EOFException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import logging.AppLogger
import pl.obsalix.backend.api.ApiException
import pl.obsalix.backend.api.ApiObjectProcessingException
import pl.obsalix.backend.api.ApiResponse
import pl.obsalix.backend.api.Cancelable
import pl.obsalix.backend.api.NetworkException
import pl.obsalix.backend.api.ServerException
import pl.obsalix.backend.api.pojo.error.AServerError
import pl.obsalix.backend.pojo.preview.ContentPreview
import preview.BasePreview
import preview.ContentPreviewBase
import retrofit2.Call
import retrofit2.Response
import retrofit2.awaitResponse
import network.ServerErrorBody
import java.io.IOException

object ApiHelper {
    val gson: Gson = GsonBuilder()
        .setLenient()
        .excludeFieldsWithoutExposeAnnotation()
        .registerTypeAdapter(ContentPreviewBase::class.java, ContentPreviewBase.DEFAULT)
        .registerTypeAdapter(BasePreview::class.java, BasePreview.EMPTY)
        .registerTypeAdapter(ContentPreview::class.java, JsonSerializer<ContentPreview> { preview, _, context ->
            JsonObject().apply { addProperty("id", preview.id); add("type", context.serialize(preview.type)) } })
        .create()


    /**
     * Returns quietly on a 2xx code; otherwise it always throws a ServerException with the request
     * URL and HTTP code.
     */
    @Throws(ServerException::class)
    fun <C> throwIfUnsuccessful(response: Response<C>) {
        if (response.isSuccessful) return

        val requestUrl = response.raw().request.url
        val codeString = response.code()
        val message = "When requesting $requestUrl, response code = $codeString"

        // A missing or unparsable error body yields null, with parse failures only logged, so the
        // throw below still happens.
        val errorBody: ServerErrorBody? = try {
            val bodyReader = response.errorBody()?.charStream()
            bodyReader?.let {
                gson.fromJson(it, AServerError::class.java)?.also { error -> error.cancel() }
            }
        } catch (e: Exception) {
            AppLogger.warn("Can't parse server error object because $e")
            null
        }?.let { sE ->
            ServerErrorBody(sE.message, sE.code)
        }

        throw ServerException(message, errorBody, response.code())
    }

    /**
     * Server and cancellation exceptions pass through unchanged, keeping their own type.
     */
    fun Call<*>.wrapException(e: Exception, response: Response<*>?): Exception = when (e) {
        is ServerException -> e
        is CancellationException -> e
        else -> {
            val message = "When requesting ${request().url}"
            // An IOException other than EOFException becomes a NetworkException. Otherwise it
            // becomes an ApiException with the HTTP code, or -1 without a response.
            if (e is IOException && e !is EOFException) NetworkException(
                message,
                e
            ) else ApiException(message, response?.code() ?: -1, e)
        }
    }

    suspend fun <T> Call<T>.await(): ApiResponse<T> = withContext(Dispatchers.IO) {
        val response = try {
            awaitResponse()
        } catch (e: Exception) {
            return@withContext ApiResponse(null, wrapException(e, null))
        } catch (t: Throwable) {
            return@withContext ApiResponse(null, t)
        }

        try {
            throwIfUnsuccessful(response)

            // A 2xx reply with an empty body counts as a processing error rather than a success.
            val body = response.body() ?: throw ApiObjectProcessingException(
                "Response object is null",
                null
            )

            // Cancelable bodies fill their parsed fields in cancel() before they are handed on.
            (body as? Cancelable)?.cancel()

            return@withContext ApiResponse.success(body)
        } catch (e: java.lang.Exception) {
            return@withContext ApiResponse(null, wrapException(e, response))
        } catch (t: Throwable) {
            return@withContext ApiResponse(null, t)
        }
    }

    // The plain-call form of await.
    suspend fun <T> awaitCall(call: Call<T>): ApiResponse<T> = call.await()

    // Tries up to maxAttempt + 1 times, waiting a second after each rejected result
    suspend fun pollUntil(
        maxAttempt: Int,
        f: suspend () -> ApiResponse<*>,
        h: (ApiResponse<*>) -> Boolean,
    ) {
        // For example, maxAttempt = 2 allows three calls to f, and a rejected third result still
        // waits before returning.
        repeat(maxAttempt + 1) {
            if (h(f())) return
            delay(1000)
        }
    }
}
