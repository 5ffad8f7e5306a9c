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

    /** "Invalid value = [value] for field = fieldName]", with exception (or null) as the cause. */
    public static ApiObjectProcessingException invalidValueError(Exception exception, String fieldName, String value) {
        return new ApiObjectProcessingException("Invalid value = [" + value + "] for field = " + fieldName + "]", exception);
    }
}
