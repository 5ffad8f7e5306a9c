/*
 * Provides shared empty arrays and binary searches over the sorted prefix of int and long arrays.
 * The @JvmField constants are exposed to Java as plain static fields, so one empty instance can be
 * reused rather than allocated each time.
 */
package app.util.arrays

@JvmField
val EMPTY_INTS = intArrayOf()
@JvmField
val EMPTY_LONGS = longArrayOf()
@JvmField
val EMPTY_OBJECTS = arrayOf<Any>()

/**
 * Searches an array that is known to be sorted in ascending order for the specified value.
 * @return the index at which the specified value is or, if it is not contained within the array,
 * the bitwise complement of the position at which the key should be inserted into the array
 * to maintain sorted order. The bitwise complement is the logical inversion of the bits of the
 * integer.
 */
fun binarySearchInt(array: IntArray, toIndex: Int, key: Int): Int {
    var lo = 0
    // Only indices below toIndex are searched, so slots after it may hold anything. With toIndex
    // 0, hi starts at -1 and the result is -1.
    var hi = toIndex - 1
    while (lo <= hi) {
        // An unsigned shift halves the sum correctly even when lo + hi overflows Int.
        val mid = (lo + hi).ushr(1)
        val midVal = array[mid]
        when {
            midVal < key -> lo = mid + 1
            midVal > key -> hi = mid - 1
            else -> return mid
        }
    }
    // For example, searching for 5 in [1, 3, 7] ends with lo at 2 and returns -3, and inv of -3
    // gives back insertion point 2.
    return lo.inv()
}

/**
 * Searches an array that is known to be sorted in ascending order for the specified value.
 * @return the index at which the specified value is or, if it is not contained within the array,
 * the bitwise complement of the position at which the key should be inserted into the array
 * to maintain sorted order. The bitwise complement is the logical inversion of the bits of the
 * integer.
 */
fun binarySearchLong(array: LongArray, toIndex: Int, key: Long): Int {
    var lo = 0
    var hi = toIndex - 1
    while (lo <= hi) {
        val mid = (lo + hi).ushr(1)
        val midVal = array[mid]
        when {
            midVal < key -> lo = mid + 1
            midVal > key -> hi = mid - 1
            else -> return mid
        }
    }
    return lo.inv()
}
