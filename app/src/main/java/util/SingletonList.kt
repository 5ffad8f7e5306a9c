/*
 * Wraps one value in an immutable one-element list, for joining it with other lists.
 */
package util

fun <T> T.toSingletonList(): List<T> = listOf(this)
