/*
 * Stand-in for objectbox-kotlin's Box.query extension on machines without ObjectBox's native
 * library (Arm): builds a Query with the conditions and orders set in block.
 */
package io.objectbox.kotlin

import io.objectbox.Box
import io.objectbox.query.Query
import io.objectbox.query.QueryBuilder

inline fun <T> Box<T>.query(block: QueryBuilder<T>.() -> Unit): Query<T> {
    val builder = query()
    block(builder)
    return builder.build()
}
