/*
 * Builds a successful response and checks a list of responses by their success flag.
 */
package pl.obsalix.backend.api

object ApiResponses {
    fun <T> success(obj: T): ApiResponse<T> = ApiResponse(obj, null)

    /**
     * Returns null when the list is empty or every response succeeded.
     */
    fun firstFailure(responses: List<ApiResponse<*>>): ApiResponse<*>? = responses.firstOrNull { !it.isSuccess }

    fun allSucceeded(responses: List<ApiResponse<*>>): Boolean = responses.all { it.isSuccess }
}
