/*
 * Exception carrying an optional HTTP status code alongside the failure message.
 */
package pl.obsalix.backend.api

class ApiException(message: String, val httpResponseCode: Int?, cause: Exception?) : ApiCommunicationException(message, cause) {
    constructor(message: String) : this(message, 200, null)
}
