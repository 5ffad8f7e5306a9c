/*
 * Extends the shared ResolvableApiException with a private field typed as the HMS
 * ResolvableApiException from com.huawei.hms.common.
 */
package pl.obsalix.msb.location.hms;

import pl.obsalix.msb.location.ResolvableApiException;

/**
 * Device location service resolvable error.
 * Check {@link com.huawei.hms.common.ResolvableApiException}
 */
public final class HMSResolvableApiException extends ResolvableApiException {
    private com.huawei.hms.common.ResolvableApiException apiException;
}
