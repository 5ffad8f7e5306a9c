/*
 * Extension forms of ApiResponses' list checks: whether every response in a list succeeded, and
 * the first one that failed (null when none did).
 */
package pl.obsalix.backend.api

fun List<ApiResponse<*>>.allSucceeded(): Boolean = ApiResponses.allSucceeded(this)

fun List<ApiResponse<*>>.firstFailure(): ApiResponse<*>? = ApiResponses.firstFailure(this)
