/*
 * Stateless singleton event with no fields; reuse the shared instance.
 */
package pl.obsalix.smaker.crop;

public final class CropConfirmEvent extends CropAction {
    public static final CropConfirmEvent instance = new CropConfirmEvent();
}
