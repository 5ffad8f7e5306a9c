/*
 * Pairs a failure with the callback that ViewClickDispatcher runs on refresh.
 */
package app.views

data class ErrorInfo(val cause: Throwable, val refreshClick: (() -> Any?)?) {

    override fun toString(): String = "Data(cause=$cause, refreshClick=$refreshClick)"
}
