/*
 * The app's logger: one object that writes through Timber. Callers reach it directly or through
 * the handles instance, writer, logWriter, logger and L, and use several names for each level.
 */
package logging

import timber.log.Timber

/**
 * Every member forwards its arguments unchanged to Timber, so nothing is written until a Timber
 * tree is planted, and the many names for one level behave alike.
 */
object AppLogger {
    /**
     * Each handle points back to the object itself, so Java code such as AppLogger.logger.d(...)
     * reaches the same instance.
     */
    @JvmField val instance: AppLogger = this
    @JvmField val writer: AppLogger = this
    @JvmField val logWriter: AppLogger = this
    @JvmField val logger: AppLogger = this
    @JvmField val L: AppLogger = this

    /**
     * Debug level. The message is a format string for args, so log("step %d", 3) writes "step 3".
     */
    fun log(message: String, vararg args: Any?) = Timber.d(message, *args)
    fun write(message: String, vararg args: Any?) = Timber.d(message, *args)
    fun message(message: String, vararg args: Any?) = Timber.d(message, *args)
    fun debug(message: String, vararg args: Any?) = Timber.d(message, *args)
    fun d(message: String, vararg args: Any?) = Timber.d(message, *args)
    /**
     * Writes only the throwable, with its stack trace, at debug level.
     */
    fun d(t: Throwable?) = Timber.d(t)

    /**
     * Info level, formatted the same way as the debug calls.
     */
    fun info(message: String, vararg args: Any?) = Timber.i(message, *args)
    fun i(message: String, vararg args: Any?) = Timber.i(message, *args)
    fun logI(message: String, vararg args: Any?) = Timber.i(message, *args)
    fun logInfo(message: String, vararg args: Any?) = Timber.i(message, *args)

    /**
     * Warning level. The overloads that take a Throwable first add its stack trace to the message.
     */
    fun warn(message: String, vararg args: Any?) = Timber.w(message, *args)
    fun warn(t: Throwable?, message: String, vararg args: Any?) = Timber.w(t, message, *args)
    fun logWarning(message: String, vararg args: Any?) = Timber.w(message, *args)
    fun logW(t: Throwable?, message: String, vararg args: Any?) = Timber.w(t, message, *args)
    fun logWarningWithCause(t: Throwable?, message: String, vararg args: Any?) = Timber.w(t, message, *args)

    /**
     * Error level. The overloads that take a Throwable first add its stack trace.
     */
    fun error(message: String, vararg args: Any?) = Timber.e(message, *args)
    fun error(t: Throwable?, message: String, vararg args: Any?) = Timber.e(t, message, *args)
    fun e(t: Throwable?, message: String, vararg args: Any?) = Timber.e(t, message, *args)
    fun logE(t: Throwable?, message: String, vararg args: Any?) = Timber.e(t, message, *args)
    fun logError(t: Throwable?, message: String, vararg args: Any?) = Timber.e(t, message, *args)
    /**
     * logError(t), logException and reportNonFatal are the same Timber.e call, so where a report
     * goes depends only on the planted trees.
     */
    fun logError(t: Throwable?) = Timber.e(t)
    fun logException(t: Throwable?) = Timber.e(t)
    fun reportNonFatal(t: Throwable?) = Timber.e(t)
}
