/*
 * Stateless singleton event, and CropEventAction dispatches this shared instance.
 */
package pl.obsalix.smaker.crop;

public final class CropDefaultEvent extends com.gemius.sdk.audience.internal.h_2 {
    public static final CropDefaultEvent instance = new CropDefaultEvent();
}
