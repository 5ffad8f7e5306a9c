/*
 * Runs one of several unrelated jobs as a Callable or a mapper, chosen by the integer kind fixed
 * at construction. Each branch of call casts payload to the type it expects, so a kind paired with
 * the wrong payload fails with a ClassCastException. Results include a Base64 view snapshot, a
 * cached user-agent string and a loader's background result. apply ignores its argument and always
 * returns payload.
 */
package app.signals

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Binder
import android.os.Process
import android.text.TextUtils
import android.util.Base64
import android.view.View
import android.webkit.WebSettings
import androidx.core.os.OperationCanceledException
import com.google.android.gms.ads.internal.util.zze
import com.google.android.gms.ads.internal.util.zzs
import com.google.android.gms.ads.internal.zzt
import com.google.android.gms.ads.nonagon.signalgeneration.TaggingLibraryJsInterface
import com.google.android.gms.common.util.SharedPreferencesUtils
import com.google.android.gms.internal.ads.zzfro
import com.google.android.gms.measurement.internal.zzbg
import com.google.android.gms.measurement.internal.zzht
import com.google.android.gms.measurement.internal.zzjd
import functions.ValueMapper
import loader.LoaderTask
import playback.PlaybackSession
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.lang.ref.WeakReference
import java.util.concurrent.Callable

class TaskCallable(val payload: Any?, val kind: Int) : Callable<Any?>, ValueMapper<Any?, Any?> {

    /**
     * Keeps only the service: source and label are not stored, and kind 5 makes call throw after
     * touching the service.
     */
    constructor(measurementService: zzjd, source: zzbg, label: String) : this(measurementService, 5)
    /**
     * Holds the view weakly so a pending snapshot does not keep it alive; if the view has been
     * collected, call returns an empty string.
     */
    constructor(view: View) : this(WeakReference(view), 0)

    @Throws(IOException::class)
    override fun call(): Any? {
        when (kind) {
            0 -> {
                // Low-quality JPEG snapshot of the view, Base64-encoded
                val view = (payload as WeakReference<*>).get() as View?
                val encoded: String
                // A zero width or height would make createBitmap fail, so unmeasured or collected
                // views yield an empty string instead.
                if (view != null && view.width != 0 && view.height != 0) {
                    val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.RGB_565)
                    view.draw(Canvas(bitmap))
                    val stream = ByteArrayOutputStream()
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 10, stream)
                    encoded = Base64.encodeToString(stream.toByteArray(), Base64.NO_WRAP)
                } else {
                    encoded = ""
                }
                return encoded
            }
            1 -> {
                val context = payload as Context
                val sharedPreferences = context.getSharedPreferences("admob_user_agent", 0)
                // The value is read back from the admob_user_agent preferences file; a missing or
                // empty value triggers a fresh lookup from WebSettings.
                var userAgent = sharedPreferences.getString("user_agent", "")
                if (TextUtils.isEmpty(userAgent)) {
                    zze.zza("User agent is not initialized on Google Play Services. Initializing.")
                    userAgent = WebSettings.getDefaultUserAgent(context)
                    // The fetched value is stored and published under the same file name, so later
                    // calls take the cached branch.
                    SharedPreferencesUtils.publishWorldReadableSharedPreferences(
                        context,
                        sharedPreferences.edit().putString("user_agent", userAgent),
                        "admob_user_agent"
                    )
                } else {
                    zze.zza("User agent is already initialized on Google Play Services.")
                }
                return userAgent
            }
            2 -> {
                val handler: zzfro = zzs.zza
                zzt.zzc()
                return zzs.zzU(payload as Uri)
            }
            3 -> {
                return (payload as TaggingLibraryJsInterface).getViewSignals()
            }
            4 -> {
                val measurement = payload as zzht
                return com.google.android.gms.internal.measurement.zzt(measurement.k)
            }
            5 -> {
                val measurementService = payload as zzjd
                measurementService.a.w()
                measurementService.a.zzn().zzg()
                throw IllegalStateException("Unexpected call on client side")
            }
            6 -> {
                return payload
            }
            7 -> {
                val task = payload as LoaderTask
                var result: Any? = null
                // The task is marked as started before any work, so the flag is set even if
                // loading throws.
                task.taskInvoked.set(true)
                try {
                    Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND)
                    try {
                        result = task.loader.loadInBackground()
                    } catch (e: OperationCanceledException) {
                        // A cancellation thrown after the task was marked cancelled is swallowed
                        // and result stays null; otherwise it is rethrown.
                        if (!task.cancelled.get()) {
                            throw e
                        }
                    }
                    Binder.flushPendingCommands()
                } catch (e: Throwable) {
                    // On any failure the task is flagged cancelled and the current result, usually
                    // null, is still posted in the finally block before the throwable propagates,
                    // so the task is told either way.
                    try {
                        task.cancelled.set(true)
                        throw e
                    } finally {
                        task.postResult(result)
                    }
                }
                task.postResult(result)
                return result
            }
            else -> {
                val session = payload as PlaybackSession
                // Locking the session serialises trim and rebuild with any other code synchronised
                // on it.
                synchronized(session) {
                    if (session.writer != null) {
                        session.trim()
                        if (session.needsRebuild()) {
                            session.rebuild()
                            // The counter is reset only after a rebuild, so trimming alone leaves
                            // it unchanged.
                            session.pendingOperations = 0
                        }
                    }
                }
                return null
            }
        }
    }

    override fun apply(obj: Any?): Any? {
        return payload
    }
}
