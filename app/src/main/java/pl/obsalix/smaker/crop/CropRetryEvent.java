/*
 * Stateless singleton event that CropEventAction dispatches for kind 1.
 */
package pl.obsalix.smaker.crop;

public final class CropRetryEvent extends CropAction {
    public static final CropRetryEvent instance = new CropRetryEvent();
}
