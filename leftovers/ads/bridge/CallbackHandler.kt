/*
 * Packs many small one-argument callbacks into one function object, where the kind fixed at
 * construction picks the branch that invoke runs. Each branch casts its argument to the type it
 * expects, so an argument of the wrong type throws ClassCastException. Branches that matter only
 * for their side effect return Unit. The branches set up Picasso requests, step out of a
 * ContextWrapper, walk to a parent View and read a tagged controller. The fallback branch builds a
 * Retrofit call for a consent message.
 */
package ads.bridge

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.View
import app.consent.RodoConfig
import app.content3.RodoApi
import com.squareup.picasso.RequestCreator
import okhttp3.OkHttpClient
import pl.obsalix.rodo.Rodo
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.lang.ref.WeakReference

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
                request
                    .noFade().centerCrop()
                return Unit
            }
            2 -> {
                val request = p1 as RequestCreator
                request
                    .noFade().centerInside()
                return Unit
            }
            3 -> {
                val context = p1 as Context
                // Returns null when the context is not a ContextWrapper, so repeating this step
                // stops at the innermost context; kinds 4 and 6 behave the same way.
                return (context as? ContextWrapper)?.baseContext
            }
            4 -> {
                val context = p1 as Context
                return (context as? ContextWrapper)?.baseContext
            }
            5 -> {
                p1 as t1.c_2
                return y1.p_2()
            }
            6 -> {
                val context = p1 as Context
                val wrapper = (context as? ContextWrapper)
                return wrapper?.baseContext
            }
            7 -> {
                val it = p1 as Context
                // Returns null for any context that is not an Activity.
                return (it as? Activity)
            }
            8 -> {
                val destination = p1 as y1.w_2
                return destination.c
            }
            9 -> {
                val destination = p1 as y1.w_2
                return if (destination is y1.y_2) destination.i(destination.s.a) else null
            }
            10 -> {
                val view = p1 as View
                // Returns null at the top of the hierarchy, where the parent is not a View.
                return (view.parent as? View)
            }
            11 -> {
                val view = p1 as View
                val tag = view.getTag(y1.o0_2.nav_controller_view_tag)
                // the tag holds the controller either directly or through a weak reference
                return when (tag) {
                    is WeakReference<*> -> tag.get() as y1.a_2?
                    is y1.a_2 -> tag
                    else -> null
                }
            }
            12 -> {
                androidx.work.p0.m("gps, exception: %s", p1 as Exception)
                return Unit
            }
            else -> {
                // Any kind outside 0 to 12 lands here; the argument must be a Long but is not
                // otherwise used.
                p1 as Long
                val builder = OkHttpClient.Builder()
                val url = "https://consent-portal.example"
                val retrofit = Retrofit.Builder()
                    .baseUrl(url)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .client(builder.build())
                    .build()
                val api = retrofit.create(RodoApi::class.java)
                // Rodo.init() runs before the segment value is read from the configured client.
                Rodo.init()
                val segmentValue = RodoConfig.rodoClient.getSegmentValue()
                val version = "3.0.6"
                val platform = "android"
                val language = "pl"
                // The request carries the segment value, a fixed version, the parent app package
                // name, the platform and the language.
                val message =
                    api.getMessage(segmentValue, version, RodoConfig.parentAppPackageName, platform, language)
                // wrap the request in the two scheduler operators
                val scheduler = re.e_2.b
                // The scheduler is null-checked before the first wrapper is built around the
                // message Single.
                me.e_2.b(scheduler, "scheduler is null")
                val subscribed = io.reactivex.internal.operators.single.e_2(message, scheduler, 0)
                // Each e_2 call wraps the Single before it, so the result is the message call
                // under two layers, and it is not subscribed here.
                return io.reactivex.internal.operators.single.e_2(subscribed, he.b_2.a(), 4)
            }
        }
    }
}
