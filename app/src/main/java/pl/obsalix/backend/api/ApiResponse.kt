/*
 * Result wrapper in which a null cause means success, even when obj is null.
 */
package pl.obsalix.backend.api

data class ApiResponse<T>(
    val obj: T?,
    val cause: Throwable?
) {
    val isNotFound: Boolean
        get() {
            // The local copy lets the smart cast to ServerException apply to the property.
            val cause = cause
            return cause is ServerException && cause.httpResponseCode == 404
        }
    val isSuccess: Boolean
        get() = cause == null
    val data: T?
        get() = obj

    @JvmName("checkSuccess")
    fun isSuccess(): Boolean = isSuccess

    companion object {
        fun <T> success(obj: T): ApiResponse<T> = ApiResponse(obj, null)
        fun <T> error(cause: Throwable): ApiResponse<T> = ApiResponse(null, cause)
    }
}
