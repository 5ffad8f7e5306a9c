/*
 * Stateless singleton event with no fields; reuse the shared instance.
 */
package pl.obsalix.smaker.crop;

public final class CropCancelEvent extends CropAction {
    public static final CropCancelEvent instance = new CropCancelEvent();
}
