/*
 * Extends the shared ResolvableApiException with a private field typed as the Google Play services
 * ResolvableApiException.
 */
package pl.obsalix.msb.location.gms;

import pl.obsalix.msb.location.ResolvableApiException;

/**
 * Device location service resolvable error.
 * Check {@link com.google.android.gms.common.api.ResolvableApiException}
 */
public final class GMSResolvableApiException extends ResolvableApiException {
    private com.google.android.gms.common.api.ResolvableApiException apiException;
}
