/*
 * Extends Exception directly, so a catch block for ApiCommunicationException does not catch it.
 */
package pl.obsalix.backend.api;

/** Failure while processing API objects. */
public final class ApiObjectProcessingException extends Exception {
    public static final int ERROR_CODE = 0;

    public ApiObjectProcessingException(String message, Throwable cause) {
        super(message, cause);
    }
}
