/*
 * Holds shared backend helpers: fixed date formatters, the name, size and media type of a content
 * URI, comma joining, mapping of successful API results, and ObjectBox write transactions. The
 * transaction helper sends every call through the private dbDispatcher. That dispatcher has at
 * most one worker thread, made on demand and ended after 60 idle seconds. Writes from any
 * coroutine therefore run one at a time on that thread.
 */
package pl.obsalix.backend.utils

import android.content.ContentResolver
import android.net.Uri
import android.provider.OpenableColumns
import io.objectbox.BoxStore
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import pl.obsalix.backend.api.ApiResponse
import ui.callbacks.FileInfo
import kotlin.coroutines.EmptyCoroutineContext

object BackendUtils {
	val ISO_DATE_TIME_FORMATTER: DateTimeFormatter =
			DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
	val DATE_FORMATTER: DateTimeFormatter =
			DateTimeFormatter.ofPattern("yyyy-MM-dd")

	private val UTC_ZONE = ZoneId.of("UTC")
	/**
	 * Attaching UTC lets this formatter format an Instant, which carries no zone of its own.
	 */
	val ISO_UTC_FORMATTER: DateTimeFormatter = ISO_DATE_TIME_FORMATTER.withZone(UTC_ZONE)

	// Single-thread executor that runs the BoxStore write transactions
	private val dbDispatcher = ThreadPoolExecutor(
		0, 1, 60L, TimeUnit.SECONDS,
		LinkedBlockingQueue(),
		NamedThreadFactory("ObjectBox-tx")
	).asCoroutineDispatcher()

	// True on the dbDispatcher thread while runInTxIO is running a block there
	private val inTxIO = ThreadLocal<Boolean>()

    fun queryFileMetadata(uri: Uri, cr: ContentResolver): FileInfo {
		// A null cursor gives null for both fields, and a missing column gives null for its field.
		val (displayName, size) = cr.query(uri, null, null, null, null)?.use {
			if (!it.moveToFirst()) return@use null
			val nameIndex = it.getColumnIndex(OpenableColumns.DISPLAY_NAME)
			val sizeIndex = it.getColumnIndex(OpenableColumns.SIZE)
			Pair(
				if (nameIndex >= 0) it.getString(nameIndex) else null,
				if (sizeIndex >= 0) it.getLong(sizeIndex) else null
			)
		} ?: Pair(null, null)
		val contentType = cr.getType(uri)?.toMediaTypeOrNull()
		return FileInfo(displayName, size, contentType)
	}
	/**
	 * An empty list gives null, not an empty string; [1, 2] gives "1,2".
	 */
	fun joinWithComma(list: List<*>): String? = when {
		list.isEmpty() -> null
		else -> list.joinToString(separator = ",")
	}
	fun <T, R> ApiResponse<T>.mapResult(transform: (T) -> R): ApiResponse<R> {
		// Assumes a non-null result whenever isSuccess is true. On failure the error is carried
		// over and the result is null.
		val newResult = if (this.isSuccess) transform(this.obj!!) else null
		return ApiResponse(newResult, this.cause)
	}

    /**
     * Execute a block inside a BoxStore write transaction on a single background thread.
     *
     * The block itself is run with runBlocking on that thread; a nested call reuses the
     * transaction that is already active on the thread.
     */
    suspend fun <T> BoxStore.runInTxIO(block: suspend () -> T): T {
        // callInTx begins and commits a transaction, or reuses the one already active on the
        // thread (and throws if that one is read only).
        if (inTxIO.get() == true) return callInTx { runBlocking(EmptyCoroutineContext) { block() } }
        return withContext(dbDispatcher) {
            callInTx {
                inTxIO.set(true)
                try { runBlocking(EmptyCoroutineContext) { block() } } finally { inTxIO.set(false) }
            }
        }
    }

    fun runInTx(boxStore: BoxStore, body: Runnable) = boxStore.runInTx(body)

    fun LocalDateTime.toEpochMillis(): Long =
        this.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()

    /**
     * Example: a local 14:30 in a UTC+2 zone is written as T12:30:00.000Z.
     */
    fun LocalDateTime.formatUtc(): String =
        this.atZone(ZoneId.systemDefault())
            .withZoneSameInstant(UTC_ZONE)
            .format(ISO_DATE_TIME_FORMATTER)

}
