/*
 * An ApiCommunicationException subtype that only passes on its message and cause.
 */
package pl.obsalix.backend.api;

public final class NetworkException extends ApiCommunicationException {
    public NetworkException(String message, Throwable cause) {
        super(message, cause);
    }
}
