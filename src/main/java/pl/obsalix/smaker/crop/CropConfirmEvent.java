/*
 * Stateless singleton event with no fields; reuse the shared instance.
 */
package pl.obsalix.smaker.crop;

public final class CropConfirmEvent extends com.gemius.sdk.audience.internal.h_2 {
    public static final CropConfirmEvent instance = new CropConfirmEvent();
}
