/*
 * Pairs a failure with the callback that ViewClickDispatcher runs on refresh.
 */
package app.views

import app.functions2.NullaryFunction

data class ErrorInfo(val cause: Throwable, val refreshClick: NullaryFunction<Any?>?) {

    override fun toString(): String = "Data(cause=$cause, refreshClick=$refreshClick)"
}
