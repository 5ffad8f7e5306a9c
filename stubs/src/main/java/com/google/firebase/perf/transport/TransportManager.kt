/*
 * Stand-in for Firebase Performance's transport: c(record, processState) drops the record.
 */
package com.google.firebase.perf.transport

class TransportManager {
    fun c(record: Any?, processState: Any?) {}
}
