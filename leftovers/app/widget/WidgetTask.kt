/*
 * One class serves many small roles, and its integer `type` picks the behaviour in `b` and `zza`.
 * The companion keeps one shared instance for each type from 0 to 18. `a`, `moveIndicator` and
 * `test` ignore the type. `a` builds an `o2.i_2` from the fields of its configuration. `b` reads a
 * `Long` id from a `DCookbookItem` or a `DShoppingList`. The static helpers work out a tab's
 * indicator rectangle, which `moveIndicator` uses to slide a drawable between two tabs, and
 * enqueue a one-off `WidgetWorker` job through WorkManager, named after the widget ids.
 */
package app.widget

import android.content.Context
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.view.View
import androidx.work.BackoffPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.google.android.gms.internal.measurement.zzpc
import com.google.android.gms.internal.measurement.zzqd
import com.google.android.gms.internal.measurement.zzqm
import com.google.android.gms.internal.measurement.zzqp
import com.google.android.gms.internal.measurement.zzrb
import com.google.android.gms.internal.measurement.zzrq
import com.google.android.gms.measurement.internal.zzfy
import com.google.android.gms.stats.zzd
import com.google.android.material.tabs.TabLayout
import java.util.concurrent.TimeUnit
import app.widget.m_2
import pl.obsalix.backend.store.cookbook.DCookbookItem
import pl.obsalix.backend.store.shopping.DShoppingList
import pl.obsalix.smaker.widget.WidgetWorker

/**
 * `type` is fixed at construction. Only the `when` branches in `b` and `zza` read it.
 */
class WidgetTask(val type: Int) : m_2, zzd, ke.o_2, ke.d_2, n2.b_2, o4.n_2, be.b_2 {

    /**
     * `configuration.e` must be a `Context` and `configuration.f` an `androidx.appcompat.app.f_2`.
     * Otherwise the casts throw `ClassCastException` before `o2.i_2` is built.
     */
    override fun a(configuration: eg.h_2): n2.c_2 {
        return o2.i_2(
            configuration.e as Context,
            configuration.b,
            configuration.f as androidx.appcompat.app.f_2,
            configuration.c,
            configuration.d
        )
    }

    override fun b(o: Any?): Long {
        // Only type 27 reads a `DCookbookItem`. Every other type, including all nineteen VARIANT
        // instances, casts `o` to `DShoppingList`, so `o` must have the matching class or the cast
        // throws.
        return when(type) {
            27 -> (o as DCookbookItem).dbId
            else -> (o as DShoppingList).id
        }
    }

    /**
     * Both rectangles come from `tabIndicatorRect`, so a null view counts as an empty rect whose
     * edges are 0. Only the left and right edges change; each is found by `o8.a_2.c` from
     * `fraction` and the matching edge of the start and end rects, truncated to Int. Top and
     * bottom are kept from the drawable's current bounds.
     */
    fun moveIndicator(tabLayout: TabLayout, startView: View?, endView: View?, fraction: Float, drawable: Drawable) {
        val startRect = tabIndicatorRect(tabLayout, startView)
        val endRect = tabIndicatorRect(tabLayout, endView)
        drawable.setBounds(
            o8.a_2.c(fraction, startRect.left.toInt(), endRect.left.toInt()),
            drawable.bounds.top,
            o8.a_2.c(fraction, startRect.right.toInt(), endRect.right.toInt()),
            drawable.bounds.bottom
        )
    }

    /**
     * Returns false whatever `o` is.
     */
    override fun test(o: Any?): Boolean {
        return false
    }

    // Each flag read first touches zzfy so that its flag list is initialized.
    override fun zza(): Any {
        // Types 0 to 17 each pick one read, and some results are narrowed with `toInt()`. Any
        // other type, 18 included, calls `zzqd.zza()` without touching `zzfy.a` first.
        return when(type) {
            0 -> {
                zzfy.a
                zzpc.zzy()
            }
            1 -> {
                zzfy.a
                zzpc.zzh()
            }
            2 -> {
                zzfy.a
                zzpc.zzm()
            }
            3 -> {
                zzfy.a
                zzpc.zzH()
            }
            4 -> {
                zzfy.a
                zzqm.zze()
            }
            5 -> {
                zzfy.a
                zzpc.zzs().toInt()
            }
            6 -> {
                zzfy.a
                zzpc.zzad()
            }
            7 -> {
                zzfy.a
                zzpc.zzp().toInt()
            }
            8 -> {
                zzfy.a
                zzpc.zzj()
            }
            9 -> {
                zzfy.a
                zzpc.zzab()
            }
            10 -> {
                zzfy.a
                zzpc.zzX().toInt()
            }
            11 -> {
                zzfy.a
                zzpc.zzC()
            }
            12 -> {
                zzfy.a
                zzpc.zzai().toInt()
            }
            13 -> {
                zzfy.a
                zzrq.zza()
            }
            14 -> {
                zzfy.a
                zzrb.zzb()
            }
            15 -> {
                zzfy.a
                zzqp.zzb()
            }
            16 -> {
                zzfy.a
                zzqp.zzf()
            }
            17 -> {
                zzfy.a
                zzqp.zze()
            }
            else -> zzqd.zza()
        }
    }

    companion object {
        @Volatile
        @JvmField
        var instance: WidgetTask? = null

        @JvmStatic
        fun tabIndicatorRect(tabLayout: TabLayout, tabView: View?): RectF {
            // A missing tab gives an all-zero `RectF` rather than null.
            if (tabView == null) {
                return RectF()
            }
            // The centred content box is used only when `tabLayout.Q` is false and the view is a
            // `k9.h_2`. Any other view gives its full bounds.
            val useDefaultRect = !tabLayout.Q && tabView is k9.h_2
            if (useDefaultRect) {
                val tabViewContentView = tabView as k9.h_2
                val contentWidth = tabViewContentView.contentWidth
                val contentHeight = tabViewContentView.contentHeight
                // The content width is raised to at least the Int value that `n_2.b` returns for
                // 24 with the view's context.
                val dimenToPx = com.google.android.material.internal.n_2.b(tabViewContentView.context, 24).toInt()
                val defaultWidth = if (contentWidth < dimenToPx) dimenToPx else contentWidth
                // Despite their names, `tabPadding` holds the view's horizontal centre and
                // `defaultHeight` its vertical centre, in parent coordinates. Example: left 100,
                // right 300, width 81, so centre 200, half-width 81/2 = 40, giving x from 160 to
                // 240.
                val tabPadding = (tabView.left + tabView.right) / 2
                val defaultHeight = (tabView.top + tabView.bottom) / 2
                return RectF(
                    (tabPadding - (defaultWidth / 2)).toFloat(),
                    (defaultHeight - (contentHeight / 2)).toFloat(),
                    (tabPadding + (defaultWidth / 2)).toFloat(),
                    (defaultHeight + (contentHeight / 2)).toFloat()
                )
            } else {
                return RectF(
                    tabView.left.toFloat(),
                    tabView.top.toFloat(),
                    tabView.right.toFloat(),
                    tabView.bottom.toFloat()
                )
            }
        }

        // Bit 2 of flags drops the given ids, bit 4 turns off forcing the update after an error.
        @JvmStatic
        fun scheduleOneTimeUpdate(context: Context, appWidgetIds: IntArray, flags: Int) {
            var appWidgetIds = appWidgetIds
            // With bit 2 set the ids become empty. The log line, the tag and the input data then
            // all carry an empty list, so every such call shares one unique work name.
            if ((flags and 2) != 0) {
                appWidgetIds = IntArray(0)
            }
            // Example: flags 0 keeps the ids and sets `forceIfError` to true. Flags 6 empties the
            // ids and sets it to false.
            val forceIfError = (flags and 4) == 0
            an.b_2.a.a("(${appWidgetIds.joinToString()}) scheduleOneTimeUpdate")
            // The tag is also the unique work name. Ids [3, 5] give "WidgetWorker_onetime:3, 5",
            // and [5, 3] gives a different name, so the order of the ids matters.
            val workTag = "WidgetWorker_onetime:${appWidgetIds.joinToString()}"
            // A failed run retries with linear backoff from 10 seconds. When the expedited quota
            // is used up, the request runs as ordinary work instead of being rejected.
            val workerBuilder = OneTimeWorkRequestBuilder<WidgetWorker>()
                .setBackoffCriteria(
                    BackoffPolicy.LINEAR,
                    10L, TimeUnit.SECONDS
                )
                .setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
                .setInputData(
                    workDataOf(
                        "APP_WIDGET_IDS" to appWidgetIds,
                        "WIDGET_FORCE_IF_ERROR" to forceIfError
                    )
                )
                .addTag(workTag)
                .addTag("WIDGET_WORKER_TAG")

            // Under `KEEP`, unfinished work with the same name wins and this request is dropped.
            // Repeated calls for the same ids therefore do not stack up.
            WorkManager.getInstance(context)
                .enqueueUniqueWork(workTag, ExistingWorkPolicy.KEEP, workerBuilder.build())
        }

        /**
         * None of these types is 27, so `b` on any of them reads a `DShoppingList`.
         */
        @JvmField val VARIANT_0 = WidgetTask(0)
        @JvmField val VARIANT_1 = WidgetTask(1)
        @JvmField val VARIANT_2 = WidgetTask(2)
        @JvmField val VARIANT_3 = WidgetTask(3)
        @JvmField val VARIANT_4 = WidgetTask(4)
        @JvmField val VARIANT_5 = WidgetTask(5)
        @JvmField val VARIANT_6 = WidgetTask(6)
        @JvmField val VARIANT_7 = WidgetTask(7)
        @JvmField val VARIANT_8 = WidgetTask(8)
        @JvmField val VARIANT_9 = WidgetTask(9)
        @JvmField val VARIANT_10 = WidgetTask(10)
        @JvmField val VARIANT_11 = WidgetTask(11)
        @JvmField val VARIANT_12 = WidgetTask(12)
        @JvmField val VARIANT_13 = WidgetTask(13)
        @JvmField val VARIANT_14 = WidgetTask(14)
        @JvmField val VARIANT_15 = WidgetTask(15)
        @JvmField val VARIANT_16 = WidgetTask(16)
        @JvmField val VARIANT_17 = WidgetTask(17)
        @JvmField val VARIANT_18 = WidgetTask(18)
    }
}
