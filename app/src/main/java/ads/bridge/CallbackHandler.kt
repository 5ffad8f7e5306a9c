/*
 * Packs many small one-argument callbacks into one function object, where the kind fixed at
 * construction picks the branch that invoke runs. Each branch casts its argument to the type it
 * expects, so an argument of the wrong type throws ClassCastException. Branches that matter only
 * for their side effect return Unit. The branches set up Picasso requests; the fallback branch
 * builds a Retrofit call for a consent message.
 */
package ads.bridge

import com.squareup.picasso.RequestCreator
import okhttp3.OkHttpClient
import app.scheduler.MainThreadSchedulers
import io.reactivex.schedulers.Schedulers
import pl.obsalix.rodo.RodoApi
import pl.obsalix.rodo.RodoSdk
import pl.obsalix.smaker.R
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class CallbackHandler(@JvmField val kind: Int) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                // The cast is the only check made on the argument, and the exception is otherwise
                // ignored.
                p1 as Exception
                return Unit
            }
            1 -> {
                val request = p1 as RequestCreator
                // RequestCreator methods change the request in place, so the chained results are
                // dropped; kind 1 crops to fill the target, and kind 2 fits the image inside it.
                // Both first defer to the target's size (fit), which Picasso needs for either.
                request
                    .noFade().fit().centerCrop()
                return Unit
            }
            2 -> {
                val request = p1 as RequestCreator
                request
                    .noFade().fit().centerInside()
                return Unit
            }
            else -> {
                // Any kind other than 0, 1 and 2 lands here; the argument must be a Long but is not
                // otherwise used.
                p1 as Long
                val builder = OkHttpClient.Builder()
                val url = RodoSdk.getApplication().getString(R.string.rodo_consent_url)
                val retrofit = Retrofit.Builder()
                    .baseUrl(url)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .client(builder.build())
                    .build()
                val api = retrofit.create(RodoApi::class.java)
                val segmentValue = RodoSdk.rodoClient.getSegmentValue()
                val version = "3.0.6"
                val platform = "android"
                val language = "pl"
                // The request carries the segment value, a fixed version, the parent app package
                // name, the platform and the language.
                val message =
                    api.getMessage(segmentValue, version, RodoSdk.parentAppPackageName, platform, language)
                // The request subscribes on the IO scheduler and delivers on the main thread; it
                // is not subscribed here.
                return message.subscribeOn(Schedulers.io()).observeOn(MainThreadSchedulers.getMainThread())
            }
        }
    }
}
