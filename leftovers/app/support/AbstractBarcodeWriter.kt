/*
 * Holds an abstract one-dimensional barcode writer and a companion object of unrelated static
 * helpers. The writer's j method asks the subclass for a boolean bar pattern through toBarPattern
 * and lays each true entry out as a full-height bar on a vc.b_2 output at least 200 wide, with
 * spacing set by the margin. The companion covers several jobs: layout suppression, resource
 * naming, logging, parsing of path strings into command nodes, and matching views against a node
 * path. It also has reflection lookups, reducers for crop and profile state, typed parsing of
 * string fields on API models, and lenient "%s" formatting. Among these only setSuppressLayout
 * keeps state between calls, in suppressLayoutSupported; every other helper works only on its
 * arguments.
 */
package app.support

import android.content.res.Resources
import android.os.Build
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.util.EnumMap
import java.util.logging.Level
import java.util.logging.Logger
import app.recipe.model.JobStatus
import kotlin.math.max
import kotlin.reflect.KClass
import kotlin.reflect.KProperty1
import content.ContentLabel
import pl.obsalix.backend.api.ApiObjectProcessingException
import pl.obsalix.backend.api.Cancelable
import pl.obsalix.backend.pojo.cookingplanner.PlannerItemContentType
import pl.obsalix.backend.pojo.notification.NotificationType
import pl.obsalix.backend.pojo.notification.data.DestinationContentType
import pl.obsalix.backend.utils.BackendUtils
import pl.obsalix.smaker.MainActivity
import pl.obsalix.smaker.crop.CropCompleteEvent
import pl.obsalix.smaker.crop.CropErrorState
import pl.obsalix.smaker.crop.CropUploadStatus
import pl.obsalix.smaker.crop.CropViewState
import pl.obsalix.smaker.crop.UploadedState
import pl.obsalix.smaker.profile.myprofile.ErrorState
import pl.obsalix.smaker.profile.myprofile.ProfileLoadingError
import pl.obsalix.smaker.profile.myprofile.ProfileLoadingSuccess
import pl.obsalix.smaker.profile.myprofile.ProfileSectionState
import pl.obsalix.smaker.profile.myprofile.SubscribeStatusChanged
import pl.obsalix.smaker.profile.myprofile.TabLoadStateChanged
import pl.obsalix.smaker.profile.myprofile.ViewState
import profile.ProfileSummary
import app.status.ApiStatus

/**
 * Subclasses must supply toBarPattern, may override defaultMargin, and must implement the
 * remaining abstract members, which nothing in this class calls.
 */
abstract class AbstractBarcodeWriter : sc.d_2 {

    /**
     * Rejects empty contents before any other work, so toBarPattern is never called with an empty
     * string from here.
     */
    override fun j(contents: String, format: sc.a_2, hints: EnumMap<*, *>): vc.b_2 {
        if (contents.isEmpty()) {
            throw IllegalArgumentException("Found empty contents")
        }
        val defaultMargin = defaultMargin
        // A MARGIN hint is read by converting its value to text and then to an Int, so any value
        // whose text is not a whole number makes this call throw NumberFormatException; without
        // the hint, defaultMargin is used.
        val minValue = if (hints.containsKey(sc.b_2.MARGIN)) {
            hints[sc.b_2.MARGIN].toString().toInt()
        } else {
            defaultMargin
        }
        val code = toBarPattern(contents)
        // The margin is added once to the pattern length, and this total is the minimum width. For
        // example, a 95-entry pattern with margin 10 needs 105 columns.
        val codeWidth = code.size + minValue

        // Width is raised to at least 200. In the example above, 105 becomes 200, while a
        // 300-entry pattern with margin 10 keeps its own width of 310.
        val width = max(200, codeWidth)
        // The height always comes out as 200, whatever the contents or hints.
        val height = max(1, 200)
        // Integer division gives the column width of one pattern entry: 200 / 105 = 1 in the
        // example, while a 20-entry pattern with margin 0 gets 200 / 20 = 10.
        val widthMultiple = width / codeWidth
        // Centres the bars by halving the columns the pattern does not use: (200 - 95 * 1) / 2 =
        // 52 in the example, so the margin shows up as padding split between both sides.
        val leftPadding = (width - (code.size * widthMultiple)) / 2
        val output = vc.b_2(width, height)
        run {
            var inputX = 0
            var outputX = leftPadding
            // inputX walks the pattern while outputX advances by widthMultiple per entry, so false
            // entries leave a gap of the same width as a bar.
            while (inputX < code.size) {
                // Only true entries call c, passing the bar's left x, top 0, width widthMultiple
                // and the full height.
                if (code.get(inputX)) {
                    output.c(outputX, 0, widthMultiple, height)
                }
                inputX += 1
                outputX += widthMultiple
            }
        }
        return output
    }

    /**
     * Used by j only when the hints carry no MARGIN entry.
     */
    open val defaultMargin: Int
        get() {
            return 10
        }

    abstract fun handleText(text: String)

    abstract fun setNextWaiter(waiter: androidx.concurrent.futures.g_2, next: androidx.concurrent.futures.g_2?)

    abstract fun setWaiterThread(waiter: androidx.concurrent.futures.g_2, thread: Thread?)

    abstract fun compareAndSetListener(
        future: androidx.concurrent.futures.h_2,
        expect: androidx.concurrent.futures.d_2?,
        update: androidx.concurrent.futures.d_2?
    ): Boolean

    abstract fun compareAndSetValue(future: androidx.concurrent.futures.h_2, expect: Any?, update: Any?): Boolean

    abstract fun compareAndSetWaiter(
        future: androidx.concurrent.futures.h_2,
        expect: androidx.concurrent.futures.g_2?,
        update: androidx.concurrent.futures.g_2?
    ): Boolean

    /**
     * Each returned entry maps to one widthMultiple-wide column in j; its length plus the margin
     * decides the output width.
     */
    abstract fun toBarPattern(contents: String): BooleanArray

    companion object {
        /**
         * On Android Q and later, s2.f0_2.b is called directly every time. Earlier releases go
         * through the one-time probe below, guarded by suppressLayoutSupported.
         */
        @JvmStatic
        fun setSuppressLayout(view: ViewGroup, suppress: Boolean) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                s2.f0_2.b(view, suppress)
                return
            }
            // Older platforms may lack the method; stop trying after the first failure
            if (suppressLayoutSupported) {
                try {
                    s2.f0_2.b(view, suppress)
                } catch (e: NoSuchMethodError) {
                    suppressLayoutSupported = false
                }
            }
        }

        @JvmField
        var suppressLayoutSupported = true

        /**
         * Returns a name for the resource id when one can be found, and the decimal text of the id
         * otherwise.
         */
        @JvmStatic
        fun getResourceNameOrId(context: b2.e_2, resId: Int): String {
            // Ids up to 0xFFFFFF, including zero and negative values, never reach the resource
            // lookup. For example, 42 returns "42".
            if (resId <= 0xFFFFFF) {
                return Integer.toString(resId)
            }

            // Looks the id up in the resources reached through context.a; a missing resource falls
            // back to the same decimal text.
            try {
                return context.a.getResources().getResourceName(resId)
            } catch (e: Resources.NotFoundException) {
                return Integer.toString(resId)
            }
        }

        /**
         * Warnings are always written under this tag, with no isLoggable check, unlike logInfo and
         * logDebug.
         */
        @JvmStatic
        fun logWarning(s: String) {
            Log.w(
                "FIAM.Headless",
                s
            )
        }

        /**
         * Writes only when the platform reports INFO as loggable for this tag; otherwise the
         * message is dropped without formatting.
         */
        @JvmStatic
        fun logInfo(s: String) {
            if (!Log.isLoggable(
                    "FIAM.Headless",
                    Log.INFO
                )
            ) {
                return
            }

            Log.i(
                "FIAM.Headless",
                s
            )
        }

        /**
         * Same gate as logInfo, but at DEBUG level.
         */
        @JvmStatic
        fun logDebug(s: String) {
            if (!Log.isLoggable(
                    "FIAM.Headless",
                    Log.DEBUG
                )
            ) {
                return
            }

            Log.d(
                "FIAM.Headless",
                s
            )
        }

        /**
         * Returns a new array of exactly newLength. Shorter lengths truncate and longer ones pad
         * with 0f: original [1, 2, 3] with newLength 5 gives [1, 2, 3, 0, 0]. A negative length
         * throws IllegalArgumentException.
         */
        @JvmStatic
        fun copyFloats(original: FloatArray, newLength: Int): FloatArray {
            if (newLength >= 0) {
                val ret = FloatArray(newLength)
                System.arraycopy(
                    original,
                    0,
                    ret,
                    0,
                    Math.min(original.size, newLength)
                )
                return ret
            } else {
                throw IllegalArgumentException()
            }
        }

        /**
         * Splits the input into segments that each start with a command letter and builds one
         * m0.f_2 node from that letter and the numbers after it. An empty input yields an empty
         * array.
         */
        @JvmStatic
        fun parsePathData(input: String): Array<m0.f_2> {
            var startStr = 0
            // The first character always opens the first segment, even if it is not a letter,
            // because the scan for the next command starts at index 1.
            var cursor = startStr + 1
            val pathNodes: ArrayList<m0.f_2> = ArrayList()
            while (cursor < input.length) {
                // Advance to the next command letter (exponent markers do not count)
                while (cursor < input.length) {
                    val char = input.get(cursor)
                    // A product of two differences is at most zero only when the character lies
                    // between the two bounds, so this tests for A–Z or a–z. The letters e and E
                    // are excluded so that exponents such as 1e5 stay inside a number.
                    if (((char.code - 'Z'.code) * (char.code - 'A'.code) <= 0
                                || (char.code - 'z'.code) * (char.code - 'a'.code) <= 0)
                        && char != 'e'
                        && char != 'E'
                    ) {
                        break
                    }
                    cursor++
                }
                // Trimming lets whitespace-only stretches be skipped and leading spaces be dropped
                // before the first character is taken as the command.
                val segment = input.substring(startStr, cursor).trim()
                if (segment.isNotEmpty()) {
                    // A segment starting with z or Z gets no numbers; every other segment has its
                    // numbers parsed from index 1, just after the command letter.
                    val values = if (segment.get(0) != 'z' && segment.get(0) != 'Z')
                        try {
                            // The segment length is an upper bound on how many numbers it can
                            // hold; copyFloats trims the array to the real count afterwards.
                            val floatValues = FloatArray(segment.length)
                            var count = 0
                            var startIndex = 1
                            var endIndex = segment.length
                            while (startIndex < endIndex) {
                                var currentIndex = startIndex
                                var foundE = false
                                var foundDot = false
                                var foundEnd = false
                                var foundDash = false
                                while (currentIndex < segment.length) {
                                    val c = segment.get(currentIndex)
                                    if (c != ' ') {
                                        if (c != 'E' && c != 'e') {
                                            // A comma or space ends a number. A minus sign ends
                                            // one unless it is the first character or follows an
                                            // exponent marker, and so does a second dot. In both
                                            // of those cases foundDash makes the next number start
                                            // at that character.
                                            when (c) {
                                                ',' -> {
                                                    foundE = false
                                                    foundEnd = true
                                                }

                                                '-' -> if (currentIndex != startIndex && !foundE) {
                                                    foundE = false
                                                    foundEnd = true
                                                    foundDash = true
                                                } else {
                                                    foundE = false
                                                }

                                                '.' -> if (!foundDot) {
                                                    foundE = false
                                                    foundDot = true
                                                } else {
                                                    foundE = false
                                                    foundEnd = true
                                                    foundDash = true
                                                }

                                                else -> foundE = false
                                            }
                                        } else {
                                            // foundE only records that the previous character was
                                            // e or E, which lets a following minus sign stay part
                                            // of the exponent, as in 1e-3.
                                            foundE = true
                                        }
                                    } else {
                                        foundE = false
                                        foundEnd = true
                                    }
                                    if (foundEnd) {
                                        break
                                    }
                                    currentIndex++
                                }
                                // Adjacent separators such as ", " produce an empty range here and
                                // add no number.
                                if (startIndex < currentIndex) {
                                    floatValues[count++] = java.lang.Float.parseFloat(
                                        segment.substring(startIndex, currentIndex)
                                    )
                                }
                                // Worked example: "M10-5.5.5" gives 10 (ended by the minus), -5.5
                                // (ended by the second dot) and 0.5, because foundDash restarts
                                // each number on the character that ended the one before.
                                startIndex = if (foundDash) {
                                    currentIndex
                                } else {
                                    currentIndex + 1
                                }
                            }
                            copyFloats(floatValues, count)
                        } catch (exception: NumberFormatException) {
                            // Any number that fails to parse stops the whole call, and the
                            // offending segment is quoted in the message.
                            throw RuntimeException(
                                "error in parsing \"" + segment + "\"",
                                exception
                            )
                        }
                    else {
                        FloatArray(0)
                    }

                    // The node's letter is the first character after trimming, so a segment with
                    // leading spaces still takes its command letter.
                    pathNodes.add(m0.f_2(segment.get(0), values))
                }
                startStr = cursor
                cursor++
            }
            // Adds a command letter that is the very last character of the input. For example, in
            // "M1 1z" the loop exits right after stepping past z, so z is added here with no
            // numbers. A trailing number such as in "M1L2" leaves startStr at the input length and
            // adds nothing.
            if (cursor - startStr == 1 && startStr < input.length) {
                val char = input.get(startStr)
                val values = FloatArray(0)
                pathNodes.add(m0.f_2(char, values))
            }
            return pathNodes.toTypedArray()
        }

        /**
         * Returns a new array of the same length. Each entry is built by passing the source node
         * to the m0.f_2 constructor, so the array itself is never shared with source.
         */
        @JvmStatic
        fun copyPathData(source: Array<m0.f_2>): Array<m0.f_2> {
            val copy = Array<m0.f_2>(source.size) { i -> m0.f_2(source[i]) }
            return copy
        }

        /**
         * Walks the view tree depth-first against the node list in path, collecting matching views
         * paired with a dotted position string. The index argument is the view's position among
         * its parent's visible children.
         */
        @JvmStatic
        fun findMatchingViews(
            view: View?,
            path: List<c5.f_2>,
            nodeIndex: Int,
            index: Int,
            parentPath: String
        ): ArrayList<b5.f_2> {
            // The path string grows one level per call: a parent path "0" with index 2 gives
            // "0.2".
            val currentPath = "$parentPath.$index"
            val result = ArrayList<b5.f_2>()

            if (view != null) {
                // Once every node has been used, the view is added and the code still falls
                // through to the child loop below, so all visible descendants are added too.
                if (nodeIndex >= path.size) {
                    result.add(b5.f_2(view, currentPath))
                } else {
                    val currentNode = path[nodeIndex]
                    // A node of ".." moves the search to the visible children of the view's
                    // parent, consumes the node, and returns without visiting this view's own
                    // children.
                    if (currentNode.a == "..") {
                        val parent = view.parent
                        if (parent is ViewGroup) {
                            val children = getVisibleChildren(parent)
                            children.forEachIndexed { index, child ->
                                result.addAll(
                                    findMatchingViews(
                                        child,
                                        path,
                                        nodeIndex + 1,
                                        index,
                                        currentPath
                                    )
                                )
                            }
                        }
                        return result
                    } else if (currentNode.a == ".") {
                        // A node of "." adds the current view and stops here, without descending.
                        result.add(b5.f_2(view, currentPath))
                        return result
                    } else {
                        val viewClass = view.javaClass.canonicalName
                        val idName = currentNode.c

                        val requestedIndex = currentNode.b
                        // A b value of -1 accepts any position. Any other value must equal the
                        // view's index among visible siblings only, so hidden siblings do not
                        // shift the count.
                        if (requestedIndex != -1 && index != requestedIndex) {
                            return result
                        }

                        // If the canonical class name differs, a node name containing "android."
                        // can still match when its last dot-separated part equals the view's
                        // simple class name. Any other mismatch ends this branch.
                        if (viewClass != currentNode.a) {
                            if (!Regex(".*android\\..*").matches(currentNode.a)) {
                                return result
                            }
                            val androidViewNameWithoutPackage = currentNode.a.split(".")
                            if (androidViewNameWithoutPackage.isEmpty()) {
                                return result
                            }
                            val simpleName = view.javaClass.simpleName
                            if (simpleName != androidViewNameWithoutPackage[androidViewNameWithoutPackage.size - 1]) {
                                return result
                            }
                        }

                        // Each further check runs only when the matching bit from c5.e_2 is set in
                        // h. Unset bits skip that comparison entirely.
                        if ((currentNode.h and c5.e_2.ID.a()) > 0) {
                            if (idName != view.id) {
                                return result
                            }
                        }

                        if ((currentNode.h and c5.e_2.TEXT.a()) > 0) {

                            val expectedText = currentNode.d
                            val viewText: String = c5.h_2.i((view))
                            // Text, description, hint and tag each pass if the node value equals
                            // either the raw view value or that value transformed through q5.q0.J
                            // and then q5.q0.e.
                            val newExpectedText = q5.q0.e(q5.q0.J(viewText))

                            if (expectedText != viewText && expectedText != newExpectedText) {
                                return result
                            }
                        }

                        if ((currentNode.h and c5.e_2.DESCRIPTION.a()) > 0) {
                            val expectedDescription = currentNode.f
                            val viewDescription =
                                if (view.contentDescription == null) "" else view.contentDescription.toString()
                            val newExpectedDescription = q5.q0.e(q5.q0.J(viewDescription))

                            if (expectedDescription != viewDescription && expectedDescription != newExpectedDescription) {
                                return result
                            }
                        }

                        if ((currentNode.h and c5.e_2.HINT.a()) > 0) {
                            val expectedHint = currentNode.g
                            val viewHint: String = c5.h_2.g(view)
                            val newExpectedHint = q5.q0.e(q5.q0.J(viewHint))

                            if (expectedHint != viewHint && expectedHint != newExpectedHint) {
                                return result
                            }
                        }

                        if ((currentNode.h and c5.e_2.TAG.a()) > 0) {
                            val expectedTag = currentNode.e
                            val viewTag = if (view.tag == null) "" else "" + view.tag
                            val newExpectedTag = q5.q0.e(q5.q0.J(viewTag))

                            if (expectedTag != viewTag && expectedTag != newExpectedTag) {
                                return result
                            }
                        }

                        // A view that passes every check is added only when this node is the last
                        // one in the path. Earlier matches just let the search go on into the
                        // children with the next node.
                        if (nodeIndex == path.size - 1) {
                            result.add(b5.f_2(view, currentPath))
                        }
                    }
                }

                // Children are searched with nodeIndex + 1 and their position among visible
                // children, which becomes both their index and the next level of the path string.
                if (view is ViewGroup) {
                    val children = getVisibleChildren(view)
                    children.forEachIndexed { index, child ->
                        result.addAll(
                            findMatchingViews(child, path, nodeIndex + 1, index, currentPath)
                        )
                    }
                }
            }

            return result
        }

        /**
         * Keeps children whose visibility is VISIBLE, in child order, dropping both INVISIBLE and
         * GONE ones.
         */
        @JvmStatic
        fun getVisibleChildren(group: ViewGroup): ArrayList<View> {
            val children = ArrayList<View>()
            for (i in 0 until group.childCount) {
                val child = group.getChildAt(i)
                if (child.visibility == View.VISIBLE) {
                    children.add(child)
                }
            }
            return children
        }

        /**
         * Writes runs of alternating values from start and returns the total run length, not the
         * end index. With start 5, data [2, 3] and true, it sets target[5..6] true and
         * target[7..9] false, then returns 5.
         */
        @JvmStatic
        fun fillAlternating(target: BooleanArray, start: Int, data: IntArray, initialVal: Boolean): Int {
            var index = start
            var end = 0
            var v = initialVal
            data.forEach { datum ->
                for (i in 0 until datum) {
                    target[index] = v
                    index++
                }
                // A zero-length run writes nothing but still flips the value for the next run.
                end += datum
                v = !v
            }
            return end
        }

        @JvmStatic
        fun getJavaClass(clazz: KClass<*>): Class<*> = clazz.java

        /**
         * Kotlin's Int::class.java is the primitive int class; this maps primitive classes to
         * their boxed wrappers, for example int to java.lang.Integer. Any other class is returned
         * unchanged.
         */
        @JvmStatic
        fun getJavaObjectClass(kClass: KClass<*>): Class<*> {
            val result = kClass.java
            if (!result.isPrimitive) {
                return result
            } else {
                when (result.name) {
                    "boolean" -> return java.lang.Boolean::class.java
                    "char" -> return java.lang.Character::class.java
                    "byte" -> return java.lang.Byte::class.java
                    "short" -> return java.lang.Short::class.java
                    "int" -> return java.lang.Integer::class.java
                    "float" -> return java.lang.Float::class.java
                    "long" -> return java.lang.Long::class.java
                    "double" -> return java.lang.Double::class.java
                    "void" -> return java.lang.Void::class.java
                    else -> return result
                }
            }
        }

        @JvmStatic
        fun launchWithLifecycle(activity: MainActivity, block: () -> Unit) {
            val lifecycleScope = activity.lifecycleScope
            // launchWhenResumed runs the block only while the activity's lifecycle is at least
            // RESUMED, suspends it below that, and cancels it when the lifecycle is destroyed.
            lifecycleScope.launchWhenResumed {
                block()
            }
        }

        /**
         * Each mode is passed straight through, and lazy(initializer) without a mode is the
         * synchronized form, so the result matches lazy(mode, initializer).
         */
        @JvmStatic
        fun <T> createLazy(mode: LazyThreadSafetyMode, initializer: () -> T): Lazy<T> {
            return when (mode) {
                LazyThreadSafetyMode.SYNCHRONIZED -> lazy(initializer)
                LazyThreadSafetyMode.PUBLICATION -> lazy(LazyThreadSafetyMode.PUBLICATION, initializer)
                LazyThreadSafetyMode.NONE -> lazy(LazyThreadSafetyMode.NONE, initializer)
            }
        }

        /**
         * Returns the method's result, or null on any failure, so a null here does not tell a void
         * or null-returning method apart from a failed call.
         */
        @JvmStatic
        fun invokeMethodSafe(
            method: Method,
            clazz: Class<*>,
            obj: Any?,
            vararg args: Any?
        ): Any? {
            // When v5.a_2.b reports true for this class, the method is never invoked and null is
            // returned.
            if (v5.a_2.b(AbstractBarcodeWriter::class.java)) {
                return null
            } else {
                try {
                    var castObj = obj
                    // A non-null receiver is first cast to clazz. A wrong type throws
                    // ClassCastException, which reaches the outer catch and is passed to v5.a_2.a.
                    // A null receiver is passed as is, as for a static method.
                    if (obj != null) {
                        castObj = clazz.cast(obj)
                    }

                    // Access and invocation failures return null straight away, without being
                    // passed to v5.a_2.a as other throwables are.
                    try {
                        return method.invoke(castObj, *args)
                    } catch (ex: IllegalAccessException) {
                        return null
                    } catch (ex: InvocationTargetException) {
                        return null
                    }
                } catch (t: Throwable) {
                    v5.a_2.a(AbstractBarcodeWriter::class.java, t)
                    return null
                }
            }
        }

        /**
         * Looks up only methods declared on clz itself, of any visibility and not inherited. A
         * missing method returns null without reaching v5.a_2.a.
         */
        @JvmStatic
        fun getDeclaredMethodSafe(clz: Class<*>, methodName: String, vararg args: Class<*>): Method? {
            return if (v5.a_2.b(AbstractBarcodeWriter::class.java)) {
                null
            } else {
                try {
                    try {
                        clz.getDeclaredMethod(methodName, *args)
                    } catch (e: NoSuchMethodException) {
                        null
                    }
                } catch (t: Throwable) {
                    v5.a_2.a(AbstractBarcodeWriter::class.java, t)
                    null
                }
            }
        }

        /**
         * Unlike getDeclaredMethodSafe, getMethod finds public methods, including inherited ones.
         */
        @JvmStatic
        fun getMethodSafe(clz: Class<*>, methodName: String?, vararg args: Class<*>?): Method? {
            if (v5.a_2.b(
                    AbstractBarcodeWriter::class.java
                )
            ) {
                return null
            } else {
                try {
                    return clz.getMethod(methodName, *args)
                } catch (e: NoSuchMethodException) {
                    return null
                } catch (t: Throwable) {
                    v5.a_2.a(
                        AbstractBarcodeWriter::class.java,
                        t
                    )
                    return null
                }
            }
        }

        /**
         * Class.forName initialises the class it loads. An unknown name returns null, while other
         * failures during loading go to v5.a_2.a before null is returned.
         */
        @JvmStatic
        fun classForNameSafe(name: String): Class<*>? {
            return if (v5.a_2.b(AbstractBarcodeWriter::class.java)) {
                null
            } else {
                try {
                    Class.forName(name)
                } catch (e: ClassNotFoundException) {
                    null
                } catch (t: Throwable) {
                    v5.a_2.a(AbstractBarcodeWriter::class.java, t)
                    null
                }
            }
        }

        @JvmStatic
        fun reduceCropState(
            state: CropViewState,
            event: com.google.android.play.core.appupdate.b_2
        ): CropViewState {
            // copy keeps every field not named in a branch. A completed crop clears uri, and an
            // upload stores the new imageId and uri. Any other event type throws
            // NoWhenBranchMatchedException.
            return when (event) {
                is CropCompleteEvent -> state.copy(
                    state = CropUploadStatus.Updated,
                    uri = null
                )

                is UploadedState -> state.copy(
                    state = CropUploadStatus.Uploaded,
                    imageId = event.imageId,
                    uri = event.uri
                )

                is CropErrorState -> state.copy(
                    state = CropUploadStatus.Error,
                    uri = event.uri,
                    cause = event.cause
                )

                else -> throw NoWhenBranchMatchedException()
            }
        }

        /**
         * Returns a new ViewState for each handled event and throws NoWhenBranchMatchedException
         * for any other event type.
         */
        @JvmStatic
        fun reduceProfileState(models: ViewState, event: com.gemius.sdk.audience.internal.h_2): ViewState {
            return when (event) {
                is ProfileLoadingSuccess -> {
                    models.copy(
                        state = ProfileSectionState.Loaded,
                        profile = event.profile
                    )
                }
                is SubscribeStatusChanged -> {
                    // Rebuilds the summary from the event's profile with isIFollowing inverted.
                    // followersCount is copied unchanged, and the section state is left as it was.
                    models.copy(
                        profile = ProfileSummary(
                            id = event.profile.id,
                            name = event.profile.name,
                            avatarImageId = event.profile.avatarImageId,
                            description = event.profile.description,
                            followersCount = event.profile.followersCount,
                            isIFollowing = event.profile.isIFollowing
                                    .not(),
                            label = event.profile.label,
                            localId = event.profile.localId
                        )
                    )
                }

                is TabLoadStateChanged -> {
                    // Every tab whose tabType equals the event's gets the new state; other tabs
                    // are kept as the same instances, in the same order.
                    val newTabs = models.tabs.map { tabState ->
                        when {
                            tabState.tabType == event.tabType -> {
                                tabState.copy(state = event.state)
                            }
                            else -> {
                                tabState
                            }
                        }
                    }
                    models.copy(tabs = newTabs)
                }

                is ProfileLoadingError -> {
                    // The retry lambda calls event.onRetry each time it runs, so retrying goes
                    // back to the handler carried by the error event.
                    models.copy(
                        state = ErrorState(
                            throwable = event.cause,
                            onRetry = { event.onRetry() }
                        )
                    )
                }

                else -> throw NoWhenBranchMatchedException()
            }
        }

        // Reads the string field behind the property and converts it to the requested type
        @JvmStatic
        fun <T : Cancelable> parseFieldValue(
            model: T,
            dateTimeType: KClass<*>,
            property: KProperty1<T, *>,
            isRequired: Boolean
        ): Any? {
            // The JSON name from the field's annotation is looked up first, so errors can name the
            // field.
            val fieldName = getAnnotationValue(model, property)
            // The property must hold a String or null. This cast is outside the try below, so any
            // other type throws whether or not the field is required.
            val fieldValue: String? = property.get(model) as String?
            if (isRequired && (fieldValue == null || fieldValue.isBlank())) {
                // For a required field, a missing or blank value fails before any parsing.
                throw ApiObjectProcessingException.invalidValueError(null, fieldName, fieldValue)
            }
            val result = try {
                when (dateTimeType) {
                    // A null value stays null for every type except ApiStatus and JobStatus, which
                    // fall back to a default.
                    LocalDate::class -> fieldValue?.let { LocalDate.parse(fieldValue, BackendUtils.DATE_FORMATTER) }
                    LocalDateTime::class -> fieldValue?.let {
                        // The text is parsed as a zoned UTC time, then shifted to the device zone
                        // with the instant kept. For example, 12:00 UTC becomes 14:00 on a device
                        // two hours ahead.
                        ZonedDateTime.parse(fieldValue, BackendUtils.ISO_UTC_FORMATTER)
                            .withZoneSameInstant(ZoneId.systemDefault())
                            .toLocalDateTime()
                    }
                    String::class -> fieldValue
                    Int::class -> fieldValue?.toInt()
                    Long::class -> fieldValue?.toLong()
                    Boolean::class -> fieldValue?.let {
                        when (fieldValue) {
                            "true" -> true
                            "false" -> false
                            else -> {
                                throw IllegalArgumentException("The string doesn't represent a boolean value: $fieldValue")
                            }
                        }
                    }
                    // Both a null value and an unknown key give NotFound, so this branch never
                    // yields null.
                    ApiStatus::class -> fieldValue?.let { ApiStatus.map[fieldValue] } ?: ApiStatus.NotFound
                    ContentLabel::class -> fieldValue?.let { ContentLabel.map[fieldValue] }
                    PlannerItemContentType::class -> fieldValue?.let { PlannerItemContentType.map[fieldValue] }
                    DestinationContentType::class -> fieldValue?.let { DestinationContentType.map[fieldValue] }
                    NotificationType::class -> fieldValue?.let { NotificationType.map[fieldValue] }
                    // Both a null value and an unknown key give Error; the other lookup branches
                    // return null for unknown keys.
                    JobStatus::class -> fieldValue?.let { JobStatus.map[fieldValue] } ?: JobStatus.Error
                    else -> {
                        // NotImplementedError is an Error, not an Exception, so the catch below
                        // never sees it: an unsupported type always throws, even for optional
                        // fields.
                        throw NotImplementedError("Type $dateTimeType not supported")
                    }
                }
            } catch (e: Exception) {
                // Parse failures are wrapped as an invalid-value error only for required fields;
                // optional fields turn them into null.
                if (isRequired) {
                    throw ApiObjectProcessingException.invalidValueError(e, fieldName, fieldValue)
                }
                null
            }

            // Catches a required field whose lookup found no key, since those branches return null
            // without throwing.
            if (isRequired && result == null) {
                throw ApiObjectProcessingException.invalidValueError(null, fieldName, fieldValue)
            }
            return result
        }

        /**
         * Reads the annotation from the field declared directly on the model's runtime class. A
         * field declared only in a superclass makes getDeclaredField throw NoSuchFieldException.
         */
        @JvmStatic
        fun <T : Cancelable> getAnnotationValue(model: T, property: KProperty1<T, *>): String {
            val annotations = model.javaClass.getDeclaredField(property.name).annotations
            // The first lc.c_2 annotation is taken; a field without one makes the cast fail.
            val jsonName = annotations.find { it is lc.c_2 } as lc.c_2
            return jsonName.value
        }

        // Drops null entries and entries that fail validation, logging why each was removed
        @JvmStatic
        fun <T : Cancelable> filterValidItems(model: T, property: KProperty1<T, *>): ArrayList<Any?> {
            // The annotation value names the list in each removal message.
            val modelName = getAnnotationValue(model, property)
            // A null list is treated as empty, so the result is then an empty list rather than
            // null.
            val objects = property.get(model) as List<*>? ?: emptyList<Any?>()
            val validObjects = objects.filterIndexed { index, o ->
                val item = o as Cancelable?
                return@filterIndexed try {
                    // An item is kept only when cancel returns without throwing. The cast to
                    // Cancelable sits outside this try, so an element of any other type makes the
                    // whole call throw.
                    if (item != null) {
                        item.cancel()
                        true
                    } else {
                        an.b_2.a.m("Removing $modelName[$index] because is null")
                        false
                    }
                } catch (e: Exception) {
                    an.b_2.a.m("Removing $modelName[$index] == [$item] because $e")
                    false
                }
            }
            // Returns a new ArrayList with the kept items in their original order.
            return ArrayList(validObjects)
        }

        /**
         * Replaces each "%s" in order with the next argument's text; other format specifiers are
         * left as literal text.
         */
        @JvmStatic
        fun formatTemplate(template: String, vararg args: Any?): String {
            // Each argument is replaced by its lenient string first, so later steps only append
            // strings.
            @Suppress("UNCHECKED_CAST")
            val argArray = args as Array<Any?>
            var i = 0

            while (i < argArray.size) {
                argArray[i] = lenientToString(argArray[i])
                ++i
            }

            // The capacity is a starting guess of 16 characters per argument; StringBuilder grows
            // beyond it as needed.
            val builder = StringBuilder(template.length + 16 * argArray.size)

            var templateStart = 0
            i = 0

            while (i < argArray.size) {
                // Stops at the first template with no more placeholders, so extra placeholders
                // stay literal: ("a %s b %s", 1) gives "a 1 b %s".
                val placeholderStart = template.indexOf("%s", templateStart)

                if (placeholderStart == -1) {
                    break
                }

                builder.append(template.substring(templateStart, placeholderStart))
                builder.append(argArray[i])
                ++i
                templateStart = placeholderStart + 2
            }

            // The rest of the template is always appended, even when no placeholder was replaced.
            builder.append(template.substring(templateStart, template.length))
            // Unused arguments are listed after the text, so ("x %s", 1, 2, 3) gives "x 1 [2, 3]".
            if (i < argArray.size) {

                builder.append(" [")
                builder.append(argArray[i++])

                while (i < argArray.size) {
                    builder.append(", ")
                    builder.append(argArray[i++])
                }

                builder.append(']')
            }

            return builder.toString()
        }

        /**
         * Never throws from toString. A null argument becomes the four letters null.
         */
        private fun lenientToString(o: Any?): String {
            if (o == null) {
                return "null"
            }
            return try {
                o.toString()
            } catch (e: Exception) {
                // The fallback text is built from the class name and identity hash, because
                // toString itself just failed. It is used both for the warning and for the
                // returned "<… threw …>" text.
                val objectToString = "${o.javaClass.name}@${Integer.toHexString(System.identityHashCode(o))}"

                Logger.getLogger("com.google.common.base.Strings")
                    .logp(
                        Level.WARNING,
                        "com.google.common.base.Strings",
                        "lenientToString",
                        "Exception during lenientFormat for $objectToString",
                        e
                    )

                "<$objectToString threw ${e.javaClass.name}>"
            }
        }
    }
}
