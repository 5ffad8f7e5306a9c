/*
 * One class serves many small roles: its integer `type` picks the behaviour in `k`, `toString` and
 * `zza`, while most other overrides do nothing. `handle` asks `SmakerService` to sync on every
 * `SyncEvent`, but only once it is ready. `k` opens an ObjectBox cursor whose class depends on the
 * type. `wrapComponents` rebuilds every named component of a registrar around a new
 * `androidx.work.v0_2`. The companion keeps shared instances for types 0 to 18 and opens GET
 * connections instrumented by `FirebasePerfUrlConnection`.
 */
package app.widget

import com.google.android.gms.internal.measurement.zzpc
import com.google.android.gms.internal.measurement.zzpf
import com.google.android.gms.internal.measurement.zzpl
import com.google.android.gms.internal.measurement.zzpu
import com.google.android.gms.internal.measurement.zzqg
import com.google.android.gms.internal.measurement.zzqm
import com.google.android.gms.internal.measurement.zzqp
import com.google.android.gms.internal.measurement.zzqv
import com.google.android.gms.internal.measurement.zzrh
import com.google.android.gms.measurement.internal.zzfy
import com.google.firebase.components.ComponentRegistrar
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import io.objectbox.BoxStore
import io.objectbox.Cursor
import io.objectbox.Transaction
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import app.widget.m_2
import pl.obsalix.backend.SmakerService
import pl.obsalix.backend.store.shopping.DShoppingListCursor
import pl.obsalix.backend.store.widget.DWidgetRecipeCursor
import pl.obsalix.backend.sync.SyncEvent
import pl.obsalix.backend.sync.SyncHandler
import pl.obsalix.smaker.MainActivity

class ObjectFactory(val type: Int) : m_2, ke.o_2, ke.n_2, km.a_2, o4.g_2, o4.n_2, SyncHandler, be.a_2 {

    /**
     * Both arguments are ignored, and the type is always 25. Such instances take the `else` branch
     * of `k`, `toString` and `zza`.
     */
    constructor(node: o4.k, manager: androidx.fragment.app.l1_2) : this(25)

    override fun a(activity: MainActivity, value: a2.f_2) {}

    /**
     * Hands back its argument unchanged. Type 22 is the one whose `toString` names this behaviour.
     */
    override fun apply(t: Any?): Any? {
        return t
    }

    override fun b(listener: o4.i_2) {}

    override fun c(value: ia.f_2) {}

    override fun d() {}

    /**
     * While the service is not ready the event is simply dropped, not queued. The event's contents
     * are never read.
     */
    override suspend fun handle(event: SyncEvent) {
        if (SmakerService.isReady()) {
            SmakerService.sync()
        }
    }

    override fun f(text: String) {}

    override fun g(scope: jm.d_2) {}

    override fun h(): km.k {
        // Always returns `SEARCH`, whatever the type.
        return km.k.SEARCH
    }

    /**
     * Unlike `b`, which ignores its listener, this calls `onStart` right away on the caller's
     * thread.
     */
    override fun i(listener: o4.i_2) {
        listener.onStart()
    }

    override fun j(value: Boolean) {}

    override fun k(tx: Transaction, cursorHandle: Long, store: BoxStore): Cursor<*> {
        // Only type 27 gets a shopping-list cursor. All VARIANT instances and the type-25
        // instances from the secondary constructor get a `DWidgetRecipeCursor`.
        return when(type) {
            27 -> DShoppingListCursor(tx, cursorHandle, store)
            else -> DWidgetRecipeCursor(tx, cursorHandle, store)
        }
    }

    override fun l(value: pm.a_2) {}

    /**
     * Keeps the size and order of `registrar.components`, and unnamed components pass through as
     * they are. A named one is replaced by an `ha.b_2` that copies fields b to e and g, but whose
     * sixth argument is a `v0_2` built from 22, the name and the original component.
     */
    fun wrapComponents(registrar: ComponentRegistrar): List<ha.b_2> {
        val list = ArrayList<ha.b_2>()
        for (component in registrar.components) {
            var current = component
            val name = current.a
            if (name != null) {
                val factory = androidx.work.v0_2(22, name, current)
                current = ha.b_2(name, current.b, current.c, current.d, current.e, factory, current.g)
            }
            list.add(current)
        }
        return list
    }

    override fun stop() {}

    override fun test(o: Any?): Boolean {
        // Every call throws `NullPointerException`, whatever `o` is.
        throw NullPointerException()
    }

    override fun toString(): String {
        return when(type) {
            22 -> "IdentityFunction"
            else -> super.toString()
        }
    }

    // Each flag read first touches zzfy so that its flag list is initialized.
    override fun zza(): Any {
        // Types 0 to 17 each pick one read, and some results are narrowed with `toInt()`. Any
        // other type, 18 and 25 included, calls `zzqg.zza()` without touching `zzfy.a` first.
        return when(type) {
            0 -> {
                zzfy.a
                zzpc.zzV()
            }
            1 -> {
                zzfy.a
                zzpc.zzat()
            }
            2 -> {
                zzfy.a
                zzpc.zzo().toInt()
            }
            3 -> {
                zzfy.a
                zzqm.zza()
            }
            4 -> {
                zzfy.a
                zzqm.zzb()
            }
            5 -> {
                zzfy.a
                zzpc.zzu().toInt()
            }
            6 -> {
                zzfy.a
                zzpc.zzae()
            }
            7 -> {
                zzfy.a
                zzpc.zzac()
            }
            8 -> {
                zzfy.a
                zzpc.zzD()
            }
            9 -> {
                zzfy.a
                zzpc.zzar().toInt()
            }
            10 -> {
                zzfy.a
                zzpc.zzw().toInt()
            }
            11 -> {
                zzfy.a
                zzpc.zzB().toInt()
            }
            12 -> {
                zzfy.a
                zzpu.zzd()
            }
            13 -> {
                zzfy.a
                zzpf.zza().toInt()
            }
            14 -> {
                zzfy.a
                zzrh.zza()
            }
            15 -> {
                zzfy.a
                zzqp.zzi()
            }
            16 -> {
                zzfy.a
                zzpl.zzb()
            }
            17 -> {
                zzfy.a
                zzqv.zza()
            }
            else -> zzqg.zza()
        }
    }

    companion object {
        @JvmField val VARIANT_0 = ObjectFactory(0)
        @JvmField val VARIANT_1 = ObjectFactory(1)
        @JvmField val VARIANT_2 = ObjectFactory(2)
        @JvmField val VARIANT_3 = ObjectFactory(3)
        @JvmField val VARIANT_4 = ObjectFactory(4)
        @JvmField val VARIANT_5 = ObjectFactory(5)
        @JvmField val VARIANT_6 = ObjectFactory(6)
        @JvmField val VARIANT_7 = ObjectFactory(7)
        @JvmField val VARIANT_8 = ObjectFactory(8)
        @JvmField val VARIANT_9 = ObjectFactory(9)
        @JvmField val VARIANT_10 = ObjectFactory(10)
        @JvmField val VARIANT_11 = ObjectFactory(11)
        @JvmField val VARIANT_12 = ObjectFactory(12)
        @JvmField val VARIANT_13 = ObjectFactory(13)
        @JvmField val VARIANT_14 = ObjectFactory(14)
        @JvmField val VARIANT_15 = ObjectFactory(15)
        @JvmField val VARIANT_16 = ObjectFactory(16)
        @JvmField val VARIANT_17 = ObjectFactory(17)
        @JvmField val VARIANT_18 = ObjectFactory(18)

        @JvmStatic
        @Throws(IOException::class)
        fun openHttpConnection(path: String): q3.a_2 {
            // A malformed path makes `URL` throw `MalformedURLException`, which is an
            // `IOException`, and `connect()` throws `IOException` on network failure. Both reach
            // the caller. The cast throws if the instrumented connection is not an
            // `HttpURLConnection`, as with a non-HTTP scheme.
            val url = URL(path)
            val connection = FirebasePerfUrlConnection.instrument(url.openConnection()) as HttpURLConnection
            connection.requestMethod = "GET"
            connection.connect()
            // The connection is passed on still open. This method never disconnects it.
            return q3.a_2(connection)
        }
    }
}
