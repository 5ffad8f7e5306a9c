/*
 * The error the server explains a failed request with: its message and its error code.
 */
package network

data class ServerErrorBody(
    val message: String?,
    val code: Int?
)
