/*
 * Static helpers callable from Java: bit-flag and power-of-two arithmetic, clamping, ceiling
 * division, Bundle writers, a condition check and quiet closing. The abstract class itself holds
 * an integer type code that switches toString and hashCode between a class-name form and the
 * default identity form. The statics share no state, so they can be called in any order.
 */
package app.util3

import android.os.Bundle
import java.io.Closeable
import java.io.IOException
import java.math.RoundingMode

abstract class TypedUtils(@JvmField val type: Int) {

    companion object {

        @JvmField
        var debugEnabled = false

        @JvmStatic
        fun checkNotNull(key: Any?, msg: String) {
            if (key == null) throw NullPointerException(msg)
        }

        /**
         * Maps a single-bit flag to its bit position, so 1 gives 0, 64 gives 6 and 512 gives 9.
         * Zero, combined flags such as 3 and values above 512 throw.
         */
        @JvmStatic
        fun flagIndex(type: Int): Int =
            when (type) {
                1 -> 0
                2 -> 1
                4 -> 2
                8 -> 3
                16 -> 4
                32 -> 5
                64 -> 6
                128 -> 7
                256 -> 8
                512 -> 9
                else -> throw IllegalArgumentException("type needs to be >= FIRST and <= LAST, " +
                    "type=$type")
            }

        @JvmStatic
        fun clamp(value: Int, min: Int, max: Int): Int =
            if (value < min) min else if (value > max) max else value

        /**
         * Returns the exponent of an exact power of two. Zero and negatives throw
         * IllegalArgumentException, and other non-powers throw ArithmeticException.
         */
        @JvmStatic
        fun log2Exact(x: Int): Int {
            if (x <= 0) {
                throw IllegalArgumentException("x ($x) must be > 0")
            }
            return when (RoundingMode.UNNECESSARY) {
                RoundingMode.UNNECESSARY -> {
                    // x has to be a power of two
                    if (!(x > 0 && (x and x - 1) == 0)) {
                        throw ArithmeticException("mode was UNNECESSARY, but rounding was necessary")
                    }
                    // For x = 8 there are 28 leading zeros, giving 31 - 28 = 3.
                    31 - Integer.numberOfLeadingZeros(x)
                }
                RoundingMode.DOWN, RoundingMode.FLOOR -> 31 - Integer.numberOfLeadingZeros(x)
                RoundingMode.UP, RoundingMode.CEILING -> 32 - Integer.numberOfLeadingZeros(x - 1)
                RoundingMode.HALF_DOWN, RoundingMode.HALF_UP, RoundingMode.HALF_EVEN -> {
                    val leadingZeros = Integer.numberOfLeadingZeros(x)
                    val cmp = -1257966797 ushr leadingZeros
                    31 - leadingZeros + ((cmp - x) ushr 31)
                }
                else -> throw AssertionError()
            }
        }

        /**
         * Stores an explicit null, so the key is present in the Bundle while getString returns
         * null for it.
         */
        @JvmStatic
        fun putNullString(bundle: Bundle, key: String) {
            bundle.putString(key, null)
        }

        @JvmStatic
        fun putBundle(bundle: Bundle, key: String, value: Bundle) {
            bundle.putBundle(key, value)
        }

        /**
         * putStringArrayList takes only an ArrayList, so an ArrayList is passed as is and any
         * other list is first copied into a new one.
         */
        @JvmStatic
        fun putStringList(bundle: Bundle, key: String, value: List<String>) {
            bundle.putStringArrayList(key, if (value is ArrayList<String>) {
                value
            } else {
                ArrayList(value)
            })
        }

        /**
         * The message is formatted only when the check fails, so the success path costs no
         * formatting.
         */
        @JvmStatic
        fun verify(condition: Boolean, messageTemplate: String, messageArg: Any?) {
            if (!condition) {
                throw IllegalStateException(String.format(messageTemplate, messageArg))
            }
        }

        /**
         * Integer division rounded toward positive infinity; a zero divisor throws. For example, 7
         * / 2 gives 4 and -7 / 2 gives -3.
         */
        @JvmStatic
        fun divideCeiling(dividend: Int, divisor: Int): Int {
            val mode = RoundingMode.CEILING
            if (divisor == 0) {
                throw ArithmeticException("/ by zero")
            }
            val div = dividend / divisor
            val rem = dividend - divisor * div
            if (rem == 0) {
                return div
            }

            /*
             * Normal Java division rounds towards 0, consistently with RoundingMode.DOWN. We just
             * have to deal with the cases where rounding towards 0 is wrong, which depends on the
             * sign of dividend / divisor.
             */
            val increment = 1 or (dividend xor divisor shr Int.SIZE_BITS - 1)
            // increment is 1 when dividend and divisor share a sign and -1 when they differ. Their
            // xor has its sign bit set only when the signs differ, and shifting right by 31 turns
            // that into 0 or -1. Or-ing with 1 then yields 1 or -1.
            return when (mode) {
                RoundingMode.UNNECESSARY -> {
                    if (rem != 0) {
                        throw ArithmeticException("mode was UNNECESSARY, but rounding was necessary")
                    }
                    div
                }
                RoundingMode.DOWN -> div
                RoundingMode.UP -> div + increment
                // Truncation already rounds a negative quotient up, so only a positive one is
                // raised: 3 from 7 / 2 becomes 4, while -3 from -7 / 2 is kept.
                RoundingMode.CEILING -> if (increment > 0) div + increment else div 
                RoundingMode.FLOOR -> if (increment < 0) div + increment else div
                RoundingMode.HALF_DOWN, RoundingMode.HALF_UP,
                RoundingMode.HALF_EVEN -> {
                    val absRem = Math.abs(rem)
                    val cmpRemToHalfDivisor = absRem - (Math.abs(divisor) - absRem)
                    if (cmpRemToHalfDivisor == 0) {
                        if (mode === RoundingMode.HALF_UP || mode === RoundingMode.HALF_EVEN 
                                && (div and 1 != 0)) {
                            div + increment
                        } else {
                            div
                        }
                    } else if (cmpRemToHalfDivisor > 0) {
                        div + increment
                    } else {
                        div
                    }
                }
                else -> throw AssertionError()
            }
        }

        /**
         * Null is skipped and an IOException from close is dropped; any other exception still
         * propagates.
         */
        @JvmStatic
        fun closeQuietly(closeable: Closeable?) {
            if (closeable != null) {
                try {
                    closeable.close()
                } catch (e: IOException) {
                }
            }
        }
    }

    override fun toString(): String =
        when (type) {
            2 -> this::class.simpleName!!
            else -> super.toString()
        }

    /**
     * Type 2 hashes the simple class name, so all type-2 instances of one subclass share a hash
     * code and print as that name. Other types keep identity hashing.
     */
    override fun hashCode(): Int =
        when (type) {
            2 -> toString().hashCode()
            else -> super.hashCode()
        }
}
