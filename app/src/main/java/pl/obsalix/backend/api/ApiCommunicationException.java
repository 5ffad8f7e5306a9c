/*
 * A checked exception that carries a message and a cause, with NetworkException and
 * ServerException as its subclasses.
 */
package pl.obsalix.backend.api;

/**
 * Root of the API exception hierarchy.
 */
public abstract class ApiCommunicationException extends Exception {
    public static final int ERROR_CODE = 0;

    public ApiCommunicationException(String message, Throwable cause) {
        super(message, cause);
    }
}
