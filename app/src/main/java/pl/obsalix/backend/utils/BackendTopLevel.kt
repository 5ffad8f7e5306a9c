/*
 * Top-level forms of BackendUtils helpers for callers that pass the receiver as the first
 * argument: a BoxStore write transaction on the ObjectBox thread, and local date-times as UTC
 * text or epoch milliseconds. toUtcIsoDateTime writes an Instant in the same UTC format.
 */
package pl.obsalix.backend.utils

import io.objectbox.BoxStore
import java.time.Instant
import java.time.LocalDateTime

suspend fun <T> runInTxIO(boxStore: BoxStore, block: suspend () -> T): T =
    with(BackendUtils) { boxStore.runInTxIO(block) }

fun formatUtc(dateTime: LocalDateTime): String = with(BackendUtils) { dateTime.formatUtc() }

fun toEpochMillis(dateTime: LocalDateTime): Long = with(BackendUtils) { dateTime.toEpochMillis() }

fun Instant.toUtcIsoDateTime(): String = BackendUtils.ISO_UTC_FORMATTER.format(this)
