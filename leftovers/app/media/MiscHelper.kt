/*
 * Bundles unrelated helpers behind several interfaces, with the constructor's mode choosing which
 * zzb factory zza calls. Several helpers touch state held outside the class: the
 * AccessTokenManager singleton, SessionStore, and the shared ImageSizeCatalog list that
 * addImageSize grows and buildImageUrl searches. encodeAscii performs one step against a
 * caller-owned EncoderState, reading its text and advancing its position.
 */
package app.media

import android.content.Context
import android.graphics.Path
import android.net.Uri
import android.os.IBinder
import app.article.ArticleListEvent
import app.auth.AccessTokenManager
import app.auth.AppContextHolder
import app.broadcast.LocalBroadcastManager
import app.codec.CodewordEncoder
import app.encoding.EncoderState
import app.image.ImageClass
import app.image.ImageSizeCatalog
import app.logging.AppLogger
import app.metrics.UiThreadTimeProvider
import app.pool.Resetter
import app.settings.AccessTokenSession
import app.settings.SessionStore
import app.transport.ResourceFactory
import app.transport.ThreadUtils
import com.google.android.gms.ads.internal.util.client.zzq
import com.google.android.gms.internal.ads.zzbgc
import com.google.android.gms.internal.ads.zzbkq
import com.google.android.gms.internal.ads.zzbsy
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import pl.obsalix.backend.SmakerService
import pl.obsalix.rodo.RodoPreferences

class MiscHelper(val mode: Int) :
    ResourceFactory,
    Resetter,
    UiThreadTimeProvider,
    CodewordEncoder,
    zzq {

    /**
     * Cached pool: idle threads are reused and new ones are created on demand from the named
     * thread factory.
     */
    override fun createExecutor(): Any = Executors.newCachedThreadPool(
        ThreadUtils.newThreadFactory("grpc-okhttp-%d")
    )

    /**
     * Synchronized on this instance; when SessionStore has nothing for the current application id,
     * a fresh default session is returned instead of null.
     */
    @Synchronized
    fun getActiveSession(): AccessTokenSession {
        val settings = SessionStore.find(AppContextHolder.getApplicationId())
            ?: return AccessTokenSession.createDefault()
        return settings.session
    }

    /**
     * A ClassCastException is thrown if the argument is not a MutableList; shutdown behaves the
     * same way for anything that is not an ExecutorService.
     */
    override fun clear(o1: Any?) {
        (o1 as MutableList<Any?>).clear()
    }

    override fun shutdown(o1: Any?) {
        (o1 as ExecutorService).shutdown()
    }

    /**
     * The fast path skips the lock once a manager is stored. Inside the lock the instance is read
     * again, so a caller that waited does not replace one built meanwhile. The new manager is
     * stored before it is returned.
     */
    fun getAccessTokenManager(): AccessTokenManager {
        val existing = AccessTokenManager.instance
        if (existing != null) return existing

        synchronized(MiscHelper::class.java) {
            return AccessTokenManager.instance
                ?: AccessTokenManager(
                    LocalBroadcastManager.getInstance(AppContextHolder.getApplicationContext()),
                    RodoPreferences().apply {
                        preferences = AppContextHolder.getApplicationContext().getSharedPreferences(
                            "com.facebook.AccessTokenManager.SharedPreferences",
                            Context.MODE_PRIVATE
                        )
                    }
                ).also { AccessTokenManager.instance = it }
        }
    }

    override fun getTotalTimeInUiThreadMillis(): Long? { return null }

    override fun encodeAscii(state: EncoderState) {
        val msg = state.text
        var pos = state.position
        val len = msg.length
        var numDigits = 0
        // Counts the run of consecutive digits starting at the current position, stopping at the
        // first non-digit or at the end of the text.
        if (pos < len) {
            var ch = msg[pos]
            while (ArticleListEvent.isDigit(ch) && pos < len) {
                numDigits++
                pos++
                if (pos < len) {
                    ch = msg[pos]
                }
            }
        }

        // With two or more digits, the first two become one codeword and the position moves past
        // both; for example, "47" gives (52-48)*10+(55-48)+130 = 177.
        if (numDigits >= 2) {
            state.write(encodeAsciiDigits(msg[state.position].code, msg[state.position + 1].code))
            state.position += 2
        } else {
            val c = msg[state.position].code
            // A non-zero look-ahead mode writes that mode's switch codeword and records it in
            // state.mode without consuming any input; any value outside 1 to 5 throws.
            val newMode = ArticleListEvent.modeAt(msg, state.position, 0)
            if (newMode != 0) {
                when (newMode) {
                    1 -> {
                        state.write(
                            '\u00e6'
                        )
                        state.mode = 1
                    }
                    2 -> {
                        state.write(
                            '\u00ef'
                        )
                        state.mode = 2
                    }
                    3 -> {
                        state.write(
                            '\u00ee'
                        )
                        state.mode = 3
                    }
                    4 -> {
                        state.write('\u00f0')
                        state.mode = 4
                    }
                    5 -> {
                        state.write(
                            '\u00e7'
                        )
                        state.mode = 5
                    }
                    else -> throw IllegalStateException("Illegal mode: $newMode")
                }
            } else if (ArticleListEvent.isExtended(c.toChar())) {
                // Extended values are sent as a marker followed by the value minus 127; for
                // example, 200 becomes 73.
                state.write('\u00eb')
                state.write((c - 127).toChar())
                state.position++
            } else {
                // Any other value is written shifted up by one and consumes one position.
                state.write((c + 1).toChar())
                state.position++
            }
        }
    }

    // Packs two decimal digits into a single codeword (130 + value)
    private fun encodeAsciiDigits(digit1: Int, digit2: Int): Char {
        require(ArticleListEvent.isDigit(digit1.toChar()) && ArticleListEvent.isDigit(digit2.toChar())) {
            "not digits: ${digit1.toChar()}${digit2.toChar()}"
        }
        return ((digit1 - 48) * 10 + (digit2 - 48) + 130).toChar()
    }

    /**
     * Modes 9 and 10 each select their own zzb; every other mode, including 11, falls through to
     * zzbgc. A non-IBinder argument throws ClassCastException.
     */
    override fun zza(o1: Any?): Any? = when (mode) {
        9 -> zzbsy.zzb(o1 as IBinder)
        10 -> zzbkq.zzb(o1 as IBinder)
        else -> zzbgc.zzb(o1 as IBinder)
    }

    companion object {
        @JvmField
        val gmsAdsStub: MiscHelper = MiscHelper(9)
        @JvmField
        val gmsBkqStub: MiscHelper = MiscHelper(10)
        @JvmField
        val gmsBgcStub: MiscHelper = MiscHelper(11)
        fun buildImageUrl(width: Int, imageId: String): String {
            // Picks the first catalog entry at least as wide as requested, otherwise the last one.
            // For example, with widths 320, 640 and 1280, a request of 500 gives 640 and a request
            // of 2000 gives 1280. An empty catalog throws NoSuchElementException.
            val imageSize = ImageSizeCatalog.sizes.firstOrNull { it.width >= width }
                ?: ImageSizeCatalog.sizes.last()
            val url = Uri.parse(SmakerService.api.baseUrl).buildUpon()
                .appendPath("v1.2")
                .appendPath("image")
                .appendQueryParameter("imageId", imageId)
                .appendQueryParameter("imageSize", imageSize.name)
                .build()
                .toString()
            AppLogger.log("Image width: $width url: $url")
            return url
        }

        fun createLinePath(startX: Float, startY: Float, endX: Float, endY: Float) = Path()
            .apply {
                moveTo(startX, startY)
                lineTo(endX, endY)
            }

        fun addImageSize(imageSize: MiscHelper, px: Int) {
            // Appends to the end of the list, so buildImageUrl's scan reaches the new size only
            // after all earlier entries; for example, 480 is named "480w".
            ImageSizeCatalog.sizes.add(ImageClass(px, "${px}w"))
        }}
}
