/*
 * Implements several small callback and factory interfaces in one class; the kind field only
 * changes what compute() returns, and every other override behaves the same for any kind. The
 * companion keeps one shared instance per kind in use. It also has static helpers that build a
 * NavHostFragment with an optional graph id, build a ViewModelProvider with suitable creation
 * extras, and turn a String, File or Path into an OkioPath through one shared conversion.
 */
package app.navigation

import android.os.Bundle
import androidx.appcompat.widget.x_2
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.m_2
import androidx.lifecycle.p1_2
import app.dispatch.NavHostFragment
import app.io.Buffer2
import app.io.OkioPath
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.internal.measurement.zzpc
import com.google.android.gms.internal.measurement.zzpi
import com.google.android.gms.internal.measurement.zzqa
import com.google.android.gms.internal.measurement.zzqy
import com.google.android.gms.measurement.internal.zzfy
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar
import component.ComponentFactory
import factory.InstanceFactory
import filecache.FileCache
import io.reactivex.internal.operators.observable.j5_2
import io.reactivex.internal.operators.observable.n5_2
import io.reactivex.internal.operators.observable.u5_2
import item.CreatedItem
import java.io.File
import java.nio.file.Path
import ocr.OcrSelectionView
import okio.internal.f_2
import shopping.ShoppingPaperClient
import supplier.ValueSupplier
import text.SpannableText
import viewmodel.CreationExtras
import viewmodel.CreationExtrasKey
import viewmodel.EmptyCreationExtras
import writer.CacheWriter

// Shared implementation of several small interfaces; kind selects what compute() returns.
open class ProviderTask(@JvmField val kind: Int) : CreationExtrasKey, InstanceFactory, ComponentFactory,
    OcrSelectionView, Continuation<Any?, Any?>, FileCache, j5_2, ValueSupplier {

    /**
     * Returns a new CreatedItem on every call; nothing is cached between calls.
     */
    override fun create(): Any {
        return CreatedItem()
    }

    override fun handleEvent(shoppingPaperClient: ShoppingPaperClient, cacheWriter: CacheWriter) {}

    override fun getComponents(x: x_2): Any {
        return AnalyticsConnectorRegistrar.zza(x)
    }

    override fun call(): n5_2 {
        return u5_2(16)
    }

    override fun getCacheDir(shoppingPaperClient: ShoppingPaperClient): File? {
        return null
    }

    /**
     * True only for SpannableText instances, so a plain String gives false; being open, a subclass
     * can override the check.
     */
    open fun isSpannable(sequence: CharSequence): Boolean {
        return sequence is SpannableText
    }

    /**
     * True yields null, so the continuation completes with null; false throws ApiException with
     * status code 13 and the shown message. A null or non-Boolean result fails the cast and
     * throws, and Task.getResult itself throws if the task failed or is not complete.
     */
    override fun then(task: Task<Any?>): Any? {
        if (!(task.result as Boolean)) {
            throw ApiException(Status(13, "listener already unregistered"))
        }
        return null
    }

    /**
     * Chooses by kind: 20 and 21 return their values directly, and 22 to 28 each read zzfy.a
     * first, with some results narrowed by toInt(). Any other kind takes the else branch, so
     * ProviderTask.eight.compute() reads zzfy.a and returns zzpc.zzah().
     */
    override fun compute(): Any {
        when (kind) {
            20 -> {
                val value = zzpi.zza()
                return value
            }
            21 -> {
                val value = zzqa.zza()
                return value
            }
            22 -> {
                // Reading the field makes sure zzfy is initialized first.
                val flagList = zzfy.a
                return zzqy.zza()
            }
            23 -> {
                val flagList = zzfy.a
                return zzpc.zzal().toInt()
            }
            24 -> {
                val flagList = zzfy.a
                return zzpc.zzr().toInt()
            }
            25 -> {
                val flagList = zzfy.a
                return zzpc.zzN()
            }
            26 -> {
                val flagList = zzfy.a
                return zzpc.zzJ()
            }
            27 -> {
                val flagList = zzfy.a
                return zzpc.zzO().toInt()
            }
            28 -> {
                val flagList = zzfy.a
                return zzpc.zzI()
            }
            else -> {
                val flagList = zzfy.a
                return zzpc.zzah()
            }
        }
    }

    companion object {

        /**
         * Kind 8 has no case of its own in compute(), so eight.compute() behaves like
         * twentyNine.compute().
         */
        @JvmField
        val eight: ProviderTask = ProviderTask(8)

        @JvmField
        val twenty: ProviderTask = ProviderTask(20)

        @JvmField
        val twentyOne: ProviderTask = ProviderTask(21)

        @JvmField
        val twentyTwo: ProviderTask = ProviderTask(22)

        @JvmField
        val twentyThree: ProviderTask = ProviderTask(23)

        @JvmField
        val twentyFour: ProviderTask = ProviderTask(24)

        @JvmField
        val twentyFive: ProviderTask = ProviderTask(25)

        @JvmField
        val twentySix: ProviderTask = ProviderTask(26)

        @JvmField
        val twentySeven: ProviderTask = ProviderTask(27)

        @JvmField
        val twentyEight: ProviderTask = ProviderTask(28)

        @JvmField
        val twentyNine: ProviderTask = ProviderTask(29)

        /**
         * A graphId of 0 leaves the fragment without arguments; any other value, e.g. 7, goes into
         * a new Bundle under android-support-nav:fragment:graphId, which becomes the fragment's
         * arguments.
         */
        @JvmStatic
        fun newGraphFragment(graphId: Int): NavHostFragment {
            var bundle: Bundle?
            if (graphId != 0) {
                bundle = Bundle()
                bundle.putInt("android-support-nav:fragment:graphId", graphId)
            } else {
                bundle = null
            }
            val fragment = NavHostFragment()
            if (bundle != null) {
                fragment.arguments = bundle
            }
            return fragment
        }

        /**
         * Owners that are m_2 supply their defaultViewModelCreationExtras, and all others get
         * EmptyCreationExtras.INSTANCE; either way the owner's viewModelStore and the given
         * factory go into the provider.
         */
        @JvmStatic
        fun createViewModel(owner: ViewModelStoreOwner, factory: p1_2): ViewModelProvider {
            val extras: CreationExtras
            if (owner is m_2) {
                extras = owner.defaultViewModelCreationExtras
            } else {
                extras = EmptyCreationExtras.INSTANCE
            }
            return ViewModelProvider(owner.viewModelStore, factory, extras)
        }

        /**
         * Writes s as UTF-8 into a new Buffer2 and passes it to f_2.d with false; fromFile and
         * fromPath both call this after toString().
         */
        @JvmStatic
        fun fromString(s: String): OkioPath {
            val buffer = Buffer2()
            buffer.writeUtf8(s)
            return f_2.d(buffer, false)
        }

        @JvmStatic
        fun fromFile(file: File): OkioPath {
            val pathString = file.toString()
            return fromString(pathString)
        }

        @JvmStatic
        fun fromPath(path: Path): OkioPath {
            return fromString(path.toString())
        }
    }
}
