/*
 * Another class whose integer `type` picks behaviour, but only in `zza` and `toString`, where type
 * 21 reports "EmptyAction". `accept`, `b`, `k` and `run` behave the same for every type. `accept`
 * wraps any `Throwable` in `OnErrorNotImplementedException` for `x5.a_2.u`. `b` reads a
 * `DWidgetRecipe` id, and `k` opens a `DShoppingListItemCursor`. The companion formats
 * `ApiObjectProcessingException` messages and holds `deleteSurroundingText`. That method widens a
 * collapsed selection by a count on each side, stretches the range to cover any overlapping
 * `j1.w_2` spans whole, and deletes it only when at least one such span exists.
 */
package app.widget

import android.text.Editable
import android.text.Selection
import com.google.android.gms.internal.measurement.zzpc
import com.google.android.gms.internal.measurement.zzpl
import com.google.android.gms.internal.measurement.zzpr
import com.google.android.gms.internal.measurement.zzpu
import com.google.android.gms.internal.measurement.zzqj
import com.google.android.gms.internal.measurement.zzqm
import com.google.android.gms.internal.measurement.zzqp
import com.google.android.gms.internal.measurement.zzqs
import com.google.android.gms.measurement.internal.zzfy
import io.objectbox.BoxStore
import io.objectbox.Cursor
import io.objectbox.Transaction
import io.reactivex.exceptions.OnErrorNotImplementedException
import app.widget.m_2
import pl.obsalix.backend.api.ApiObjectProcessingException
import pl.obsalix.backend.store.shopping.DShoppingListItemCursor
import pl.obsalix.backend.store.widget.DWidgetRecipe

class TextEditHelper(val type: Int) : m_2, ke.a_2, ke.f_2, be.a_2, be.b_2 {

    override fun accept(o: Any?) {
        // A non-`Throwable` argument fails this cast with `ClassCastException` and never reaches
        // `x5.a_2.u`.
        val error = o as Throwable
        x5.a_2.u(OnErrorNotImplementedException(error))
    }

    override fun b(o: Any?): Long {
        // Ignores the type, so `o` must always be a `DWidgetRecipe`.
        return (o as DWidgetRecipe).dbId
    }

    override fun k(tx: Transaction, cursorHandle: Long, store: BoxStore): Cursor<*> {
        return DShoppingListItemCursor(tx, cursorHandle, store)
    }

    override fun run() {}

    override fun toString(): String {
        return when(type) {
            21 -> "EmptyAction"
            else -> super.toString()
        }
    }

    // Each flag read first touches zzfy so that its flag list is initialized.
    override fun zza(): Any {
        // Types 0 to 17 each pick one read, and some results are narrowed with `toInt()`. Any
        // other type, 18 included, calls `zzqs.zza()` without touching `zzfy.a` first.
        return when(type) {
            0 -> {
                zzfy.a
                zzpc.zzF()
            }
            1 -> {
                zzfy.a
                zzpc.zzas().toInt()
            }
            2 -> {
                zzfy.a
                zzpc.zzt().toInt()
            }
            3 -> {
                zzfy.a
                zzqm.zzf()
            }
            4 -> {
                zzfy.a
                zzqm.zzd().toInt()
            }
            5 -> {
                zzfy.a
                zzpc.zzq().toInt()
            }
            6 -> {
                zzfy.a
                zzpc.zzaj().toInt()
            }
            7 -> {
                zzfy.a
                zzpc.zzY()
            }
            8 -> {
                zzfy.a
                zzpc.zzaw()
            }
            9 -> {
                zzfy.a
                zzpc.zzZ()
            }
            10 -> {
                zzfy.a
                zzpc.zzv().toInt()
            }
            11 -> {
                zzfy.a
                zzpu.zzc()
            }
            12 -> {
                zzfy.a
                zzqj.zza()
            }
            13 -> {
                zzfy.a
                zzpr.zzb()
            }
            14 -> {
                zzfy.a
                zzqp.zzg()
            }
            15 -> {
                zzfy.a
                zzqp.zzh()
            }
            16 -> {
                zzfy.a
                zzpl.zza()
            }
            17 -> {
                zzfy.a
                zzpc.zzan().toInt()
            }
            else -> zzqs.zza()
        }
    }

    companion object {
        @JvmField
        var instance: TextEditHelper? = null

        @JvmField val VARIANT_0 = TextEditHelper(0)
        @JvmField val VARIANT_1 = TextEditHelper(1)
        @JvmField val VARIANT_2 = TextEditHelper(2)
        @JvmField val VARIANT_3 = TextEditHelper(3)
        @JvmField val VARIANT_4 = TextEditHelper(4)
        @JvmField val VARIANT_5 = TextEditHelper(5)
        @JvmField val VARIANT_6 = TextEditHelper(6)
        @JvmField val VARIANT_7 = TextEditHelper(7)
        @JvmField val VARIANT_8 = TextEditHelper(8)
        @JvmField val VARIANT_9 = TextEditHelper(9)
        @JvmField val VARIANT_10 = TextEditHelper(10)
        @JvmField val VARIANT_11 = TextEditHelper(11)
        @JvmField val VARIANT_12 = TextEditHelper(12)
        @JvmField val VARIANT_13 = TextEditHelper(13)
        @JvmField val VARIANT_14 = TextEditHelper(14)
        @JvmField val VARIANT_15 = TextEditHelper(15)
        @JvmField val VARIANT_16 = TextEditHelper(16)
        @JvmField val VARIANT_17 = TextEditHelper(17)
        @JvmField val VARIANT_18 = TextEditHelper(18)

        @JvmStatic
        fun invalidValueError(exception: Exception?, fieldName: String, value: String?): ApiObjectProcessingException {
            // Example: value "abc" and field "price" give "Invalid value = [abc] for field =
            // price]". A null value prints as [null], and `exception` is passed on as the cause as
            // given, null included.
            val message = "Invalid value = [$value] for field = $fieldName]"
            return ApiObjectProcessingException(message, exception)
        }

        @JvmStatic
        fun deleteSurroundingText(view: l1.b_2, text: Editable?, before: Int, start: Int, forward: Boolean): Boolean {
            if (text != null && before >= 0 && start >= 0) {
                var selectionStart = Selection.getSelectionStart(text)
                var selectionEnd = Selection.getSelectionEnd(text)

                if (selectionStart != -1 && selectionEnd != -1 && selectionStart == selectionEnd) {
                    // With `forward` the counts are in code points; without it they are plain
                    // UTF-16 chars.
                    if (forward) {
                        // Counts in code points: a surrogate pair is one step, a broken pair gives -1.
                        var i = selectionStart
                        // The walk goes left from the cursor. Example: two plain chars followed by
                        // a surrogate pair, cursor 4, `before` 1: the low surrogate at 3 and the
                        // high one at 2 count as one step, so `selectionStart` becomes 2.
                        var n = Math.max(before, 0)
                        val len = text.length
                        var inSurrogate = false
                        // Set to -1 first, so any early break leaves the failure value in place.
                        selectionStart = -1
                        if (i >= 0 && len >= i && n >= 0) {
                            while (true) {
                                if (n == 0) {
                                    selectionStart = i
                                    break
                                }
                                val previous = i - 1
                                if (previous < 0) {
                                    // Reaching the start of the text with steps left clamps to 0,
                                    // unless a low surrogate is still waiting for its high half.
                                    if (!inSurrogate) {
                                        selectionStart = 0
                                    }
                                    break
                                }

                                val c = text.get(previous)
                                i = previous
                                if (inSurrogate) {
                                    if (!Character.isHighSurrogate(c)) {
                                        break
                                    }
                                    n -= 1
                                    inSurrogate = false
                                    continue
                                }
                                if (!Character.isSurrogate(c)) {
                                    n -= 1
                                    continue
                                }
                                if (Character.isHighSurrogate(c)) {
                                    break
                                }

                                inSurrogate = true
                            }
                        }

                        // `i` now counts the code points still to take after the cursor, and `n`
                        // is reused as the text length. Example: a high surrogate at 2 and a low
                        // one at 3, cursor 2, `start` 1: `selectionEnd` moves to 3, then 4, so
                        // `end` is 4.
                        i = Math.max(start, 0)
                        n = text.length
                        inSurrogate = false
                        var end = -1
                        if (selectionEnd >= 0 && n >= selectionEnd && i >= 0) {
                            while (true) {
                                if (i == 0) {
                                    end = selectionEnd
                                    break
                                }
                                // Reaching the end of the text with steps left stops at the
                                // length, unless a high surrogate is still waiting for its low
                                // half.
                                if (selectionEnd >= n) {
                                    if (!inSurrogate) {
                                        end = n
                                    }
                                    break
                                }

                                val c = text.get(selectionEnd)
                                if (inSurrogate) {
                                    if (!Character.isLowSurrogate(c)) {
                                        break
                                    }
                                    i -= 1
                                    selectionEnd += 1
                                    inSurrogate = false
                                    continue
                                }
                                if (!Character.isSurrogate(c)) {
                                    i -= 1
                                    selectionEnd += 1
                                    continue
                                }
                                if (Character.isLowSurrogate(c)) {
                                    break
                                }
                                selectionEnd += 1
                                inSurrogate = true
                            }
                        }
                        selectionEnd = end

                        // A failed walk on either side aborts the whole edit. Nothing is deleted
                        // even if the other side succeeded.
                        if (selectionStart == -1 || selectionEnd == -1) {
                            return false
                        }
                    } else {
                        // No surrogate checks here; both ends are only clamped to the text.
                        // Example: cursor 5 in a 7-char text, `before` 2, `start` 4: the range is
                        // 3 to min(9, 7) = 7.
                        selectionStart = Math.max(selectionStart - before, 0)
                        selectionEnd = Math.min(selectionEnd + start, text.length)
                    }
                    // `getSpans` returns spans that overlap the range. With none, the method falls
                    // through to return false and deletes nothing, even though a range was
                    // computed.
                    val spans = text.getSpans(selectionStart, selectionEnd, j1.w_2::class.java)
                    if (spans != null && spans.isNotEmpty()) {
                        var spanStart = selectionStart
                        var spanEnd = selectionEnd
                        // The range grows to the union with every span found, so a span only
                        // partly inside is removed whole. Example: range 3..7 and a span 1..5
                        // delete 1..7.
                        for (currentSpan in spans) {
                            val newStart = text.getSpanStart(currentSpan)
                            val newEnd = text.getSpanEnd(currentSpan)
                            spanStart = Math.min(newStart, spanStart)
                            spanEnd = Math.max(newEnd, spanEnd)
                        }
                        // These locals shadow the `start` parameter, which is no longer needed.
                        // The clamps keep the range inside the text.
                        val start = Math.max(spanStart, 0)
                        val end = Math.min(spanEnd, text.length)
                        // The delete is wrapped in the view's `beginBatchEdit` and `endBatchEdit`
                        // calls, in that order.
                        view.beginBatchEdit()
                        text.delete(start, end)
                        view.endBatchEdit()
                        return true
                    }
                }
            }
            return false
        }
    }
}
