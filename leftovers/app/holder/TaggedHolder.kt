/*
 * Holds a fixed tag and two untyped slots, first and second. Each constructor fills the slots with
 * objects of particular types and records its own tag. Each method casts the slots back to the
 * types one constructor stored, so a method only works on a holder built that way; any other
 * holder fails with ClassCastException. The groups are: page-source tracking, generator-cached
 * encoding, named-bucket registration, HTTP/2-style frame logging, a header list, animation frame
 * values, and layered identity-keyed attributes. The tag is fixed, but both slots are public and
 * mutable, and several methods replace or mutate them in place.
 */
package app.holder

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.graphics.Typeface
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.os.IBinder
import android.os.Messenger
import android.os.RemoteException
import android.util.Log
import androidx.cardview.widget.CardView
import com.airbnb.lottie.k0
import com.google.android.gms.cloudmessaging.zzd
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.SettingsClient
import com.google.android.gms.tasks.Task
import assistant.w_2
import java.io.IOException
import java.util.ArrayList
import java.util.EnumMap
import java.util.HashMap
import java.util.IdentityHashMap
import java.util.Locale
import java.util.Objects
import java.util.WeakHashMap
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.atomic.AtomicReference
import java.util.logging.Level
import java.util.logging.Logger
import app.widget.l1_2
import lastlocation.LastLocationTask
import location.LocationProvider
import pl.obsalix.backend.AppPreferences
import pl.obsalix.backend.paging.PageSource
import pl.obsalix.backend.utils.ThreadUtils
import pl.obsalix.smaker.SmakerApplication
import pl.obsalix.smaker.navigation.Page
import qd.n1_2
import ue.x_2

/**
 * The tag only chooses between toString branches; no method checks it before casting the slots.
 */
class TaggedHolder : LocationProvider {

    @JvmField
    val tag: Int

    @JvmField
    var first: Any? = null

    @JvmField
    var second: Any? = null

    constructor(tag: Int, first: Any?, second: Any?) {
        this.tag = tag
        this.first = first
        this.second = second
    }

    /**
     * The Boolean is ignored: only the tag is set, and both slots stay null.
     */
    constructor(tag: Int, marker: Boolean) {
        this.tag = tag
    }

    /**
     * Only second is filled; first stays null.
     */
    constructor(value: Any?, tag: Int) {
        this.tag = tag
        this.second = value
    }

    constructor(context: Context) {
        // Keeps the application context rather than the one passed in, so an Activity given here
        // is not retained, next to an empty list.
        this.tag = 6
        first = ArrayList<Any?>()
        second = context.applicationContext
    }

    @Throws(RemoteException::class)
    constructor(binder: IBinder) {
        // Both reading interfaceDescriptor and a mismatch can throw RemoteException. On success
        // exactly one slot is non-null: first holds a Messenger or second holds a zzd.
        this.tag = 10
        val interfaceDescriptor = binder.interfaceDescriptor
        if (Objects.equals(interfaceDescriptor, "android.os.IMessenger")) {
            first = Messenger(binder)
            second = null
        } else {
            if (!Objects.equals(interfaceDescriptor, "com.google.android.gms.iid.IMessengerCompat")) {
                Log.w("MessengerIpcClient", "Invalid interface descriptor: $interfaceDescriptor")
                throw RemoteException()
            }
            second = zzd(binder)
            first = null
        }
    }

    constructor(pages: List<Page>) {
        // associateBy keeps the last page when two pages share an id, so the map can have fewer
        // entries than the list.
        this.tag = 26
        first = pages
        // pages keyed by their id, in list order
        second = pages.associateBy { it.id }
    }

    constructor(factory: hf.p_2<Int, Any?, Any?>) {
        // Pairs with createSource and findSource: first is the factory, and second is a weak map
        // whose keys are the live sources.
        this.tag = 2
        first = factory
        second = WeakHashMap<Any?, Any?>()
    }

    constructor(promise: k8.p_2) {
        this.tag = 0
        first = HashMap<Any?, Any?>()
        second = promise
    }

    constructor(application: SmakerApplication) {
        // getLastLocation reads first; the SettingsClient in second is not used by any method
        // here.
        this.tag = 15
        val fusedLocationProviderClient: FusedLocationProviderClient =
            LocationServices.getFusedLocationProviderClient(application)
        first = fusedLocationProviderClient
        val settingsClient: SettingsClient = LocationServices.getSettingsClient(application)
        second = settingsClient
    }

    constructor(other: TaggedHolder) {
        // other must hold a ud.a_2 (or null) in first and an io.grpc.okhttp.internal.d_2 in
        // second, or the casts throw. The new holder wraps other's header object rather than
        // sharing the slot directly.
        this.tag = 19
        first = other.first as ud.a_2?
        val headers = other.second as io.grpc.okhttp.internal.d_2
        second = io.grpc.okhttp.internal.e_2(headers)
    }

    constructor(field: wc.a_2) {
        // Seeds the generator cache with the one-coefficient array [1] at index 0; encode extends
        // this list and never shrinks it.
        this.tag = 22
        first = field
        val generators = ArrayList<wc.b_2>()
        second = generators
        generators.add(wc.b_2(field, intArrayOf(1)))
    }

    constructor(composition: k0?) {
        // Pairs with valueAt: first is the frame object that is reused on every call, and second
        // is what valueFor returns.
        this.tag = 17
        first = w_2(0)
        second = composition
    }

    constructor(status: n1_2?, value: Any?) {
        this.tag = 8
        h9.a_2.h(status, "status")
        first = status
        second = value
    }

    constructor(attributes: qd.b_2?) {
        // second starts null, meaning no pending entries; putEntry creates that map lazily.
        this.tag = 7
        first = attributes
    }

    constructor(signal: com.google.android.gms.ads.nonagon.signalgeneration.n_2?, future: ScheduledFuture<*>?) {
        this.tag = 9
        first = signal
        h9.a_2.h(future, "future")
        second = future
    }

    /**
     * Tags 3, 4, 14, 17 and 25 get dedicated slot contents; every other tag gets two fresh Rect
     * objects.
     */
    constructor(tag: Int) {
        this.tag = tag
        when (tag) {
            3 -> {
                first = AtomicReference<Any?>()
                second = x.e_2(0)
            }

            4 -> {
                second = ArrayList<Any?>()
                first = HashMap<Any?, Any?>()
            }

            // The logging methods rely on this pairing: first is the Logger, second the Level, and
            // isLoggable checks one against the other.
            14 -> {
                val level = Level.FINE
                val logger = Logger.getLogger(sd.o_2::class.java.name)
                h9.a_2.h(level, "level")
                second = level
                h9.a_2.h(logger, "logger")
                first = logger
            }

            // Unlike the composition constructor, second stays null here, so valueAt on such a
            // holder always returns null.
            17 -> {
                first = w_2(0)
                second = null
            }

            25 -> {
                // Both counters start at zero.
                first = AtomicLong()
                second = AtomicLong()
            }

            else -> {
                first = Rect()
                second = Rect()
            }
        }
    }

    /**
     * Layers the pending identity map over the base: a key already put keeps its new value, and
     * base entries are copied only for absent keys. After merging, the base is rebuilt from the
     * map and the pending slot is cleared, so later putEntry calls start a fresh layer. With no
     * pending map, the base is returned unchanged.
     */
    @Suppress("UNCHECKED_CAST")
    fun mergeEntries(): qd.b_2 {
        if (second as IdentityHashMap<qd.a_2?, Any?>? != null) {
            for (e in (first as qd.b_2).a.entries) {
                if (!(second as IdentityHashMap<qd.a_2?, Any?>).containsKey(e.key)) {
                    (second as IdentityHashMap<qd.a_2?, Any?>)[e.key as qd.a_2?] = e.value
                }
            }
            // The merged map object itself is passed to the new qd.b_2.
            first = qd.b_2(second as IdentityHashMap<qd.a_2?, Any?>)
            second = null
        }
        return first as qd.b_2
    }

    /**
     * Keys are compared by identity, so two equal but distinct keys make two entries. A repeated
     * put with the same key overwrites it.
     */
    @Suppress("UNCHECKED_CAST")
    fun putEntry(key: qd.a_2?, value: Any?) {
        if (second as IdentityHashMap<qd.a_2?, Any?>? == null) {
            // Initial capacity 1, since a layer often holds a single entry.
            second = IdentityHashMap<qd.a_2?, Any?>(1)
        }
        (second as IdentityHashMap<qd.a_2?, Any?>)[key] = value
    }

    /**
     * Sets the flag on the stored object before cancelling. cancel(false) does not interrupt a
     * task that is already running.
     */
    fun cancel() {
        (first as com.google.android.gms.ads.nonagon.signalgeneration.n_2).b = true
        (second as ScheduledFuture<*>).cancel(false)
    }

    @Suppress("UNCHECKED_CAST")
    fun createSource(key: Any?, pageSize: Int?): PageSource {
        // A null pageSize falls back to the default page size from AppPreferences.
        val size = pageSize ?: AppPreferences.instance.getDefaultPageSize()
        // The factory receives the size first and the key second.
        val source = (first as hf.p_2<Int, Any?, Any?>).invoke(size, key) as PageSource
        // the weak map is used as a set of live sources
        (second as WeakHashMap<Any?, Any?>)[source] = x_2.a
        return source
    }

    @Suppress("UNCHECKED_CAST")
    fun findSource(id: Int): PageSource? {
        // findSource must be called on the main thread.
        ThreadUtils.assertMainThread()
        val keys = (second as WeakHashMap<Any?, Any?>).keys
        // Linear scan: returns the first source with a matching sourceId, or null when none is
        // present or the source has been collected.
        for (candidate in keys) {
            if ((candidate as PageSource).sourceId == id) {
                return candidate
            }
        }
        return null
    }

    /**
     * Appends Reed-Solomon error correction codewords to the data in [toEncode].
     */
    @Suppress("UNCHECKED_CAST")
    fun encode(ecBytes: Int, toEncode: IntArray) {
        // toEncode holds the data in its first size minus ecBytes slots; the last ecBytes slots
        // are overwritten with the result. For example, size 10 with ecBytes 4 means six data
        // entries, and slots 6 through 9 are written.
        val field = first as wc.a_2
        if (ecBytes == 0) {
            throw IllegalArgumentException("No error correction bytes")
        }
        val dataBytes = toEncode.size - ecBytes
        if (dataBytes <= 0) {
            throw IllegalArgumentException("No data bytes provided")
        }
        // cachedGenerators[n] is the generator for n correction entries. Entries are built once
        // and reused on later calls with the same field.
        val cachedGenerators = second as ArrayList<wc.b_2>
        // Extends the cache up to and including index ecBytes. For example, with only the seed
        // present and ecBytes 3, degrees 1, 2 and 3 are appended, and the list grows to four
        // entries.
        if (ecBytes >= cachedGenerators.size) {
            var lastGenerator = cachedGenerators[cachedGenerators.size - 1]
            for (degree in cachedGenerators.size..ecBytes) {
                var factor = IntArray(2)
                factor[0] = 1
                // Each new degree multiplies the previous generator by the two-term factor [1,
                // field.a[degree - 1 + field.f]].
                factor[1] = field.a[degree - 1 + field.f]
                if (factor[0] == 0) {
                    var firstNonZero = 1
                    while (firstNonZero < 2 && factor[firstNonZero] == 0) {
                        firstNonZero++
                    }
                    if (firstNonZero == 2) {
                        factor = intArrayOf(0)
                    } else {
                        val newLength = 2 - firstNonZero
                        val trimmed = IntArray(newLength)
                        System.arraycopy(factor, firstNonZero, trimmed, 0, newLength)
                        factor = trimmed
                    }
                }
                val generatorField = lastGenerator.a
                if (generatorField != field) {
                    throw IllegalArgumentException("GenericGFPolys do not have same GenericGF field")
                }
                val coefficients = lastGenerator.b
                // A zero leading coefficient on either side makes the product field.c instead of
                // running the loop.
                if (coefficients[0] == 0 || factor[0] == 0) {
                    lastGenerator = generatorField.c
                } else {
                    val length = coefficients.size
                    val factorLength = factor.size
                    val product = IntArray(length + factorLength - 1)
                    // Schoolbook product: each pair (x, y) of coefficients is combined through
                    // generatorField.a and folded by xor into index x + y, so the result has
                    // length length + factorLength - 1.
                    for (x in 0 until length) {
                        val coefficient = coefficients[x]
                        for (y in 0 until factorLength) {
                            product[x + y] = product[x + y] xor generatorField.a(coefficient, factor[y])
                        }
                    }
                    lastGenerator = wc.b_2(generatorField, product)
                }
                cachedGenerators.add(lastGenerator)
            }
        }
        val generator = cachedGenerators[ecBytes]
        // The data is copied, so trimming below never alters toEncode's data slots.
        var infoCoefficients = IntArray(dataBytes)
        System.arraycopy(toEncode, 0, infoCoefficients, 0, dataBytes)
        if (dataBytes == 0) {
            throw IllegalArgumentException()
        }
        // Leading zero coefficients are dropped; an all-zero input collapses to the single
        // coefficient [0].
        if (dataBytes > 1 && infoCoefficients[0] == 0) {
            var firstNonZero = 1
            while (firstNonZero < dataBytes && infoCoefficients[firstNonZero] == 0) {
                firstNonZero++
            }
            if (firstNonZero == dataBytes) {
                infoCoefficients = intArrayOf(0)
            } else {
                val newLength = dataBytes - firstNonZero
                val trimmed = IntArray(newLength)
                System.arraycopy(infoCoefficients, firstNonZero, trimmed, 0, newLength)
                infoCoefficients = trimmed
            }
        }
        if (ecBytes < 0) {
            throw IllegalArgumentException()
        }
        val infoLength = infoCoefficients.size
        // Appends ecBytes trailing zeros after the data coefficients; the remainder left after
        // division fills those positions.
        val shifted = IntArray(infoLength + ecBytes)
        for (x in 0 until infoLength) {
            shifted[x] = field.a(infoCoefficients[x], 1)
        }
        var remainder = wc.b_2(field, shifted)
        val generatorField = generator.a
        val generatorCoefficients = generator.b
        val sameField = field == generatorField
        val zero = field.c
        if (!sameField) {
            throw IllegalArgumentException("GenericGFPolys do not have same GenericGF field")
        }
        if (generatorCoefficients[0] == 0) {
            throw IllegalArgumentException("Divide by 0")
        }
        // generator.b() is compared with remainder.b() to decide when division stops, and it
        // selects which generator coefficient, counted from the end, supplies leadingTerm.
        val generatorDegree = generator.b()
        val leadingTerm = generatorCoefficients[generatorCoefficients.size - 1 - generatorDegree]
        if (leadingTerm == 0) {
            throw ArithmeticException()
        }
        // Derived once from the tables field.a and field.b, because the divisor never changes
        // during the loop.
        val inverseLeadingTerm = field.a[field.d - field.b[leadingTerm] - 1]
        var quotient = zero
        // Long division: each pass scales the generator by one factor, pads it with
        // degreeDifference trailing zeros, and folds it into the remainder with remainder.a. The
        // loop ends when remainder.b() drops below generator.b() or the remainder's first
        // coefficient is zero.
        while (true) {
            val remainderCoefficients = remainder.b
            if (remainder.b() < generator.b() || remainderCoefficients[0] == 0) {
                break
            }
            var degreeDifference = remainder.b() - generator.b()
            val remainderDegree = remainder.b()
            val scale = field.a(remainderCoefficients[remainderCoefficients.size - 1 - remainderDegree], inverseLeadingTerm)
            val divisorField = generator.a
            if (degreeDifference < 0) {
                throw IllegalArgumentException()
            }
            val term: wc.b_2
            if (scale == 0) {
                term = divisorField.c
            } else {
                val length = generatorCoefficients.size
                // The padding zeros align the scaled generator with the remainder's leading term.
                val scaled = IntArray(length + degreeDifference)
                for (x in 0 until length) {
                    scaled[x] = divisorField.a(generatorCoefficients[x], scale)
                }
                term = wc.b_2(divisorField, scaled)
            }
            if (degreeDifference < 0) {
                throw IllegalArgumentException()
            }
            val monomial: wc.b_2
            if (scale == 0) {
                monomial = zero
            } else {
                // A coefficient array of length degreeDifference + 1 with the scale first is the
                // quotient term for this pass.
                degreeDifference++
                val monomialCoefficients = IntArray(degreeDifference)
                monomialCoefficients[0] = scale
                monomial = wc.b_2(field, monomialCoefficients)
            }
            quotient = quotient.a(monomial)
            remainder = remainder.a(term)
        }
        // Only the remainder is used; the quotient is built but never read.
        val coefficients = arrayOf(quotient, remainder)[1].b
        // The remainder can be shorter than ecBytes, so it is right-aligned with zeros in front.
        // For example, ecBytes 4 with three remainder coefficients writes 0 at dataBytes, then the
        // three values after it.
        val numZeroCoefficients = ecBytes - coefficients.size
        for (x in 0 until numZeroCoefficients) {
            toEncode[dataBytes + x] = 0
        }
        System.arraycopy(coefficients, 0, toEncode, dataBytes + numZeroCoefficients, coefficients.size)
    }

    /**
     * second keeps bucket names in first-use order, and first maps each name to its list. The two
     * are always updated together under the holder's lock, and a null bucket name is accepted.
     */
    @Synchronized
    @Suppress("UNCHECKED_CAST")
    fun getOrCreateBucket(bucket: String?): MutableList<Any?> {
        val buckets = second as ArrayList<String?>
        if (!buckets.contains(bucket)) {
            buckets.add(bucket)
        }
        // The returned list is the stored one, so callers add entries to it directly.
        var entries = (first as HashMap<String?, MutableList<Any?>>)[bucket]
        if (entries == null) {
            entries = ArrayList()
            (first as HashMap<String?, MutableList<Any?>>)[bucket] = entries
        }
        return entries
    }

    /**
     * Walks buckets in registration order, then entries in insertion order. It keeps each entry.b
     * whose entry.a accepts dataClass and which resourceClass accepts. Duplicates are skipped, so
     * the first occurrence decides the position. The result is a new list, and it is empty when
     * nothing matches.
     */
    @Synchronized
    @Suppress("UNCHECKED_CAST")
    fun getResourceClasses(dataClass: Class<*>, resourceClass: Class<*>): ArrayList<Any?> {
        val result = ArrayList<Any?>()
        for (bucket in second as ArrayList<String?>) {
            // A bucket name with no list is skipped; getOrCreateBucket always adds both, so this
            // arises only when the slots were filled by other code.
            val entries = (first as HashMap<String?, List<Any?>>)[bucket] ?: continue
            for (entry in entries as List<q4.c_2>) {
                if (entry.a.isAssignableFrom(dataClass) && resourceClass.isAssignableFrom(entry.b) &&
                    !result.contains(entry.b)
                ) {
                    result.add(entry.b)
                }
            }
        }
        return result
    }

    override fun getLastLocation(): LastLocationTask {
        // Wraps the fused client's pending lastLocation task without waiting for it.
        val lastLocation: Task<Location> = (first as FusedLocationProviderClient).lastLocation
        return LastLocationTask(lastLocation)
    }

    fun valueFor(frameInfo: w_2?): Any? {
        // The frame argument is ignored: the value is whatever second holds, which is null for a
        // holder built from a tag alone.
        return second as k0?
    }

    fun valueAt(
        start: Float,
        end: Float,
        startValue: Any?,
        endValue: Any?,
        progress: Float,
        interpolatedProgress: Float,
        overallProgress: Float
    ): Any? {
        // The same frame object is overwritten on every call, so a reference kept from an earlier
        // call sees the latest seven values.
        val frameInfo = first as w_2
        frameInfo.a = start
        frameInfo.b = end
        frameInfo.f = startValue
        frameInfo.g = endValue
        frameInfo.c = progress
        frameInfo.d = interpolatedProgress
        frameInfo.e = overallProgress
        return valueFor(frameInfo)
    }

    fun setHeader(name: String, value: String?) {
        // Names and values alternate in this list: name at an even index, its value right after
        // it.
        val namesAndValues = (second as io.grpc.okhttp.internal.d_2).b
        if (name.isEmpty()) {
            throw IllegalArgumentException("name is empty")
        }
        val length = name.length
        for (index in 0 until length) {
            val c = name[index]
            // Only characters 0x20 through 0x7e pass, for both name and value; a tab or any
            // non-ASCII character throws.
            if (c <= '\u001f' || c >= '\u007f') {
                throw IllegalArgumentException(
                    String.format(Locale.US, "Unexpected char %#04x at %d in header name: %s", c.code, index, name)
                )
            }
        }
        if (value == null) {
            throw IllegalArgumentException("value == null")
        }
        val valueLength = value.length
        for (index in 0 until valueLength) {
            val c = value[index]
            if (c <= '\u001f' || c >= '\u007f') {
                throw IllegalArgumentException(
                    String.format(Locale.US, "Unexpected char %#04x at %d in header value: %s", c.code, index, value)
                )
            }
        }
        // Removes every earlier pair whose name matches case-insensitively. After a removal, i is
        // moved back by two so the next check lands on the pair that slid into place. For example,
        // [Host, a, host, b] with HOST set to c ends as [HOST, c].
        var i = 0
        while (i < namesAndValues.size) {
            if (name.equals(namesAndValues[i] as String?, ignoreCase = true)) {
                namesAndValues.removeAt(i)
                namesAndValues.removeAt(i)
                i -= 2
            }
            i += 2
        }
        namesAndValues.add(name)
        // Only spaces can be trimmed here, since control characters were already rejected; the
        // stored name keeps the caller's case.
        namesAndValues.add(value.trim())
    }

    fun isLoggable(): Boolean {
        // Each log method checks this first, so message strings and hex previews are built only
        // when the level is enabled.
        return (first as Logger).isLoggable(second as Level)
    }

    fun launchUrl(context: Context, uri: Uri?) {
        // Sets the data URI on the stored Intent itself, so the URI remains on it after the call;
        // second supplies the optional start options.
        val intent = first as Intent
        intent.data = uri
        j0.b_2.startActivity(context, intent, second as Bundle?)
    }

    /**
     * buffer is dereferenced only when logging is enabled; it must be non-null then.
     */
    fun logData(direction: sd.p_2?, streamId: Int, buffer: hg.j_2?, length: Int, endStream: Boolean) {
        if (isLoggable()) {
            (first as Logger).log(
                second as Level,
                "$direction DATA: streamId=$streamId endStream=$endStream length=$length bytes=${bufferPreview(buffer!!)}"
            )
        }
    }

    fun logGoAway(direction: sd.p_2?, lastStreamId: Int, errorCode: td.a_2?, debugData: hg.m_2?) {
        if (isLoggable()) {
            val logger = first as Logger
            val level = second as Level
            val directionText = direction.toString()
            val errorText = errorCode.toString()
            // The length logged is debugData.f(). The content is copied into a fresh hg.j_2
            // because bufferPreview accepts only that type.
            val size = debugData!!.f()
            val buffer = hg.j_2()
            buffer.Z(debugData)
            logger.log(
                level,
                "$directionText GO_AWAY: lastStreamId=$lastStreamId errorCode=$errorText length=$size bytes=${bufferPreview(buffer)}"
            )
        }
    }

    fun logPing(direction: sd.p_2?, payload: Long) {
        // The text always says ack=false, whatever the frame was.
        if (isLoggable()) {
            (first as Logger).log(second as Level, "$direction PING: ack=false bytes=$payload")
        }
    }

    fun logRstStream(direction: sd.p_2?, streamId: Int, errorCode: td.a_2?) {
        if (isLoggable()) {
            (first as Logger).log(second as Level, "$direction RST_STREAM: streamId=$streamId errorCode=$errorCode")
        }
    }

    fun logSettings(direction: sd.p_2?, settings: androidx.appcompat.app.f_2) {
        if (isLoggable()) {
            val logger = first as Logger
            val level = second as Level
            val builder = StringBuilder().append(direction).append(" SETTINGS: ack=false settings=")
            // EnumMap prints settings in enum declaration order, whatever order they were set in.
            val map = EnumMap<sd.q_2, Int>(sd.q_2::class.java)
            for (setting in sd.q_2.values()) {
                // Only settings for which settings.i reports true are shown; each value is read
                // from settings.c at the setting's id.
                if (settings.i(setting.a())) {
                    val id = setting.a()
                    map[setting] = (settings.c as IntArray)[id]
                }
            }
            logger.log(level, builder.append(map.toString()).toString())
        }
    }

    fun logWindowUpdate(direction: sd.p_2?, streamId: Int, windowSizeIncrement: Long) {
        if (isLoggable()) {
            (first as Logger).log(
                second as Level,
                "$direction WINDOW_UPDATE: streamId=$streamId windowSizeIncrement=$windowSizeIncrement"
            )
        }
    }

    /**
     * first is the callback and second the executor; the callback work is always handed to the
     * executor, never run on the calling thread.
     */
    fun deliverResult(result: s0.e_2) {
        val executor = second as r0.d_2
        val callback = first as i4.g_2
        val resultCode = result.b
        // A code of 0 passes the result's typeface on; any other code is forwarded as is.
        if (resultCode == 0) {
            val typeface: Typeface? = result.a
            executor.execute(l1_2(5, callback, typeface, false))
            return
        }
        executor.execute(androidx.viewpager2.widget.o_2(resultCode, 4, callback))
    }

    override fun toString(): String {
        return when (tag) {
            19 -> "Request{url=" + (first as ud.a_2?) + "}"
            20 -> "Bounds{lower=" + (first as m0.d_2?) + " upper=" + (second as m0.d_2?) + "}"
            // Prints the nine entries of t, then the row itself. A null row gives "[ ] null".
            27 -> {
                val row = first as z.f_2?
                var text = "[ "
                if (row != null) {
                    for (i in 0 until 9) {
                        text = StringBuilder(text).append((first as z.f_2).t[i]).append(" ").toString()
                    }
                }
                StringBuilder(text).append("] ").append(first as z.f_2?).toString()
            }

            else -> super.toString()
        }
    }

    /**
     * The given insets are stored in cardView.d, and each side is added to the card's own content
     * padding before being applied. For example, left 4 with a content padding left of 8 yields
     * 12.
     */
    fun setShadowPadding(left: Int, top: Int, right: Int, bottom: Int) {
        val cardView = second as CardView
        cardView.d.set(left, top, right, bottom)
        val contentPadding = cardView.c
        CardView.a(
            cardView,
            left + contentPadding.left,
            top + contentPadding.top,
            right + contentPadding.right,
            bottom + contentPadding.bottom
        )
    }

    companion object {

        @JvmStatic
        fun escapeStrings(vararg value: String): TaggedHolder {
            return try {
                val values = arrayOfNulls<hg.m_2>(value.size)
                val buffer = hg.j_2()
                for (i in value.indices) {
                    val s = value[i]
                    val replacementChars = s3.d_2.e
                    buffer.a0(34) //double quotes
                    val last = s.length
                    var c: Char
                    var j = 0
                    var k = 0
                    while (k < last) {
                        c = s[k]
                        val replacement: String?
                        if (c < 0x80.toChar()) {
                            replacement = replacementChars[c.code]
                            if (replacement == null) {
                                k++
                                continue
                            }
                        } else {
                            replacement = if (c.code == 8232) { // line separator
                                "\\u2028"
                            } else if (c.code == 8233) { // paragraph separator
                                "\\u2029"
                            } else {
                                k++
                                continue
                            }
                        }
                        if (j < k) {
                            buffer.m0(j, k, s)
                        }
                        buffer.n0(replacement)
                        j = k + 1
                        k++
                    }
                    if (j < last) {
                        buffer.m0(j, last, s)
                    }
                    buffer.a0(34) //double quotes
                    buffer.readByte() //drop the leading quote
                    // Passes the buffer's current size buffer.b, so each string's result is taken
                    // from what remains after the leading quote.
                    val first = buffer.i(buffer.b)
                    values[i] = first
                }
                TaggedHolder(12, value.clone(), hg.b_2.f(*values))
            } catch (e: IOException) {
                // An IOException is rethrown as an AssertionError.
                throw AssertionError(e)
            }
        }

        /**
         * Hex of the buffer's content, cut to its first 64 bytes.
         */
        @JvmStatic
        fun bufferPreview(buffer: hg.j_2): String {
            val size = buffer.b
            // Buffers of at most 64 bytes take the S() branch. Longer ones take V(64) with "..."
            // appended, since Math.min always yields 64 there.
            if (size <= 64L) {
                return buffer.S().h()
            }
            return buffer.V(Math.min(size, 64L).toInt()).h() + "..."
        }
    }
}
