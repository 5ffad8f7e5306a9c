/*
 * Retrofit interface of the consent server (base URL: the rodo_consent_url string resource): the
 * dynamic consent message for an operator segment, SDK version, app package, platform and
 * language, and the TCF consent data.
 */
package pl.obsalix.rodo

import io.reactivex.Single
import pl.obsalix.rodo.dynamic.DynamicMessageData
import pl.obsalix.rodo.tcf.TcfConsentData
import retrofit2.http.GET
import retrofit2.http.Query

interface RodoApi {
    @GET("message")
    fun getMessage(
        @Query("segment") segment: String,
        @Query("version") version: String,
        @Query("package") packageName: String,
        @Query("platform") platform: String,
        @Query("language") language: String
    ): Single<DynamicMessageData>

    @GET("tcf")
    fun loadTcfConsentData(): Single<TcfConsentData>
}
