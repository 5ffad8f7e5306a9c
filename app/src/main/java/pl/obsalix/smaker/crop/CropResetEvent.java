/*
 * Stateless singleton event with no fields; reuse the shared instance.
 */
package pl.obsalix.smaker.crop;

public final class CropResetEvent extends CropAction {
    public static final CropResetEvent instance = new CropResetEvent();
}
