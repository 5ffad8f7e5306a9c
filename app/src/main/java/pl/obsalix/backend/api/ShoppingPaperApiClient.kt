/*
 * Builds a Retrofit LeafletApi service that uses the shared Gson and the supplied HTTP client,
 * then fetches leaflet previews by id as ApiResponse values.
 */
package pl.obsalix.backend.api

import pl.obsalix.backend.api.pojo.ReleasableList
import pl.obsalix.backend.api.pojo.shopping.paper.AShoppingGarreLix
import pl.obsalix.backend.api.pojo.ApiHelper
import network.HttpClientProvider
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class ShoppingPaperApiClient(httpClientProvider: HttpClientProvider?, baseUrl: String?) {
    private val service: LeafletApi

    init {
        val builder = Retrofit.Builder()
        builder.addConverterFactory(GsonConverterFactory.create(ApiHelper.gson))
        builder.baseUrl(baseUrl)
        // A null provider throws here, so construction needs a non-null provider.
        builder.client(httpClientProvider!!.client)
        service = builder.build().create(LeafletApi::class.java)
    }

    suspend fun fetchShoppingGarreLix(id: Int): ApiResponse<ReleasableList<AShoppingGarreLix>> {
        val response = ApiHelper.awaitCall(service.getLeaflets(id))
        // Keeps obj only on success, so a failed call always yields a null obj together with its
        // cause.
        val obj = if (response.isSuccess) response.obj!! else null
        return ApiResponse<ReleasableList<AShoppingGarreLix>>(obj, response.cause)
    }
}
