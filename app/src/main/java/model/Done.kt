/*
 * Marker value for an API call that succeeded with nothing to return. Java-style callers reach it
 * as Done.INSTANCE.
 */
package model

object Done {
    val INSTANCE: Done get() = this
}
