/*
 * Stateless singleton event with no fields; reuse the shared instance.
 */
package pl.obsalix.smaker.crop;

public final class CropResetEvent extends com.gemius.sdk.audience.internal.h_2 {
    public static final CropResetEvent instance = new CropResetEvent();
}
