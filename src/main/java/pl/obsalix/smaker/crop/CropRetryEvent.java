/*
 * Stateless singleton event that CropEventAction dispatches for kind 1.
 */
package pl.obsalix.smaker.crop;

public final class CropRetryEvent extends com.gemius.sdk.audience.internal.h_2 {
    public static final CropRetryEvent instance = new CropRetryEvent();
}
