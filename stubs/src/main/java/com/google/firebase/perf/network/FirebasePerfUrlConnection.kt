/*
 * Stand-in for Firebase Performance's URL connection wrapper: instrument hands the connection
 * back unchanged, so nothing is measured.
 */
package com.google.firebase.perf.network

object FirebasePerfUrlConnection {
    @JvmStatic
    fun instrument(connection: Any?): Any? = connection
}
