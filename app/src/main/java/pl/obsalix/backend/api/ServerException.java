/*
 * An ApiCommunicationException for a failed server reply that keeps the HTTP status and an
 * optional ServerErrorBody; its cause is always null.
 */
package pl.obsalix.backend.api;

import network.ServerErrorBody;

public final class ServerException extends ApiCommunicationException {
    /**
     * The form with only a message records status 401 and no error body.
     */
    public ServerException(String message) {
        super(message, null);
        this.serverError = null;
        this.httpResponseCode = 401;
    }

    public ServerException(String message, ServerErrorBody serverError, int httpResponseCode) {
        super(message, null);
        this.serverError = serverError;
        this.httpResponseCode = httpResponseCode;
    }

    public final int getHttpResponseCode() {
        return this.httpResponseCode;
    }


    public final ServerErrorBody getServerError() {
        return this.serverError;
    }


    /**
     * True only for 5xx codes: 503 gives true, while 401 or 404 give false.
     */
    public final boolean isServerError() {
        int i = this.httpResponseCode;
        return 500 <= i && i < 600;
    }

    private final int httpResponseCode;
    private final ServerErrorBody serverError;
}
