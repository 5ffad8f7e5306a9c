/*
 * Client of the photo-detection API: the upload service runs on the upload HTTP client, the URL
 * service on the default one; both share the base URL and the Gson setup.
 */
package config

import network.HttpClientProvider
import pl.obsalix.backend.api.pojo.ApiHelper
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.create

internal class DetectionApiClient(
    defaultClient: HttpClientProvider,
    uploadClient: HttpClientProvider,
    baseUrl: String
) {
    val urlService = Retrofit.Builder()
        .addConverterFactory(GsonConverterFactory.create(ApiHelper.gson))
        .baseUrl(baseUrl)
        .client(defaultClient.client)
        .build()
        .create<DetectionApi.Url>()

    val uploadService = Retrofit.Builder()
        .addConverterFactory(GsonConverterFactory.create(ApiHelper.gson))
        .baseUrl(baseUrl)
        .client(uploadClient.client)
        .build()
        .create<DetectionApi.Upload>()
}
