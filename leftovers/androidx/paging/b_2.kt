/*
 * Acts as a no-argument factory whose id alone picks the value returned. The choices include a
 * main-thread Handler, paging and serialization objects, Crashlytics worker accessors, a random
 * number, reflective SQLite method lookups, API results and a paged database query. Several
 * branches only read a field and return Unit, and every id above 28 takes the else branch.
 */
package androidx.paging

import android.content.res.Resources
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteTransactionListener
import android.os.CancellationSignal
import android.os.Handler
import android.os.Looper
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorkers
import java.lang.reflect.Method
import pl.obsalix.backend.SmakerService
import pl.obsalix.backend.api.ApiObjectProcessingException
import pl.obsalix.backend.api.ApiResult
import pl.obsalix.backend.inmemory.database.InMemoryDatabases
import pl.obsalix.backend.pojo.database.DatabaseQuery
import pl.obsalix.smaker.planner.edit.EditCallback
import pl.obsalix.smaker.views.DoubleIconToolbar
import pl.obsalix.smaker.views.IconTextToolbar

class b_2(val id: Int) : () -> Any? {

    /**
     * The owner argument is dropped, so instances made through either constructor behave the same
     * for the same id.
     */
    constructor(owner: Any?, id: Int) : this(id)

    override fun invoke(): Any? {
        when (id) {
            // A Handler bound to the main looper posts its work to the main thread.
            0 -> return Handler(Looper.getMainLooper())
            1 -> {
                r1_2.g
                return t0_2.a(
                    a.a_2.n(z5(0, kotlin.collections.r_2.a)),
                    0, 0, LoadStates.d, null
                )
            }
            2 -> return Unit
            3 -> return true
            4 -> return androidx.lifecycle.h1()
            5 -> {
                val schemaBuilder = t1.e_2(0)
                schemaBuilder.a(b2.b_2::class, a2.j_2(8))
                return schemaBuilder.b()
            }
            6 -> {
                bl.e_2.u
                return Unit
            }
            7 -> return CrashlyticsWorkers.Companion.c()
            8 -> return CrashlyticsWorkers.Companion.a()
            9 -> return CrashlyticsWorkers.Companion.b()
            10 -> {
                val kind = bg.i_2.f
                val emptyArray = emptyArray<bg.f_2>()
                // Mirrors the descriptor-building rules: a blank serial name, or the class
                // structure kind, is rejected before any descriptor is built.
                if ("kotlin.Unit".isBlank()) {
                    throw IllegalArgumentException("Blank serial names are prohibited")
                }
                if (kind == bg.i_2.c) {
                    throw IllegalArgumentException("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead")
                }
                val builder = bg.a_2("kotlin.Unit")
                return bg.g_2("kotlin.Unit", kind, builder.b.size,
                    kotlin.collections.j_2.c0(emptyArray), builder)
            }
            11 -> return eg.y_2.b
            12 -> return eg.r_2.b
            13 -> return eg.o_2.b
            14 -> return eg.v_2.b
            15 -> return eg.f_2.b
            16 -> return q5.i_2()
            17 -> return a.a_2.i()
            // Random value in [65536, 2^31)
            18 -> return lf.e_2.b.e().nextInt(2147418112) + 65536
            19 -> {
                val reflected = try {
                    // getThreadSession is looked up by reflection and made accessible; any
                    // failure, such as a missing method or a blocked access, yields null instead
                    // of an exception.
                    SQLiteDatabase::class.java.getDeclaredMethod("getThreadSession")
                        .apply { isAccessible = true }
                } catch (t: Throwable) { null }
                return reflected
            }
            // Reads the return type of the Method held in o2.c_2.d and finds its four-argument
            // beginTransaction; a value that is not a Method, a missing method or any throw gives
            // null.
            20 -> return try {
                (o2.c_2.d.value as? Method)?.returnType?.getDeclaredMethod(
                    "beginTransaction",
                    Integer.TYPE,
                    SQLiteTransactionListener::class.java,
                    Integer.TYPE,
                    CancellationSignal::class.java
                )
            } catch (t: Throwable) { null }
            21 -> {
                val calls = wh.b_2()
                return ApiResult(calls, null)
            }
            22 -> {
                // The failure result carries no value, only the exception describing the blank or
                // null access token.
                val err = ApiObjectProcessingException("accessToken is null or blank", null)
                return ApiResult(null, err)
            }
            23 -> {
                // The paged query targets SmakerService.databases.table with Unit as its argument,
                // and whatever execute returns for the wrapped query becomes the result.
                val inMemoryDb = InMemoryDatabases.pagedQuery(SmakerService.databases.table, Unit, null)
                val result = DatabaseQuery(inMemoryDb)
                return SmakerService.execute(result)
            }
            24 -> return EditCallback(0)
            // System resources supply display metrics without needing a Context.
            25 -> return Resources.getSystem().displayMetrics
            26 -> return Unit
            27 -> {
                DoubleIconToolbar.TYPE
                return Unit
            }
            28 -> {
                IconTextToolbar.TYPE
                return Unit
            }
            else -> {
                vj.d_2.a
                return Unit
            }
        }
    }
}
