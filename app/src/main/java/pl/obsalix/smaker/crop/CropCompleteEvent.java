/*
 * Stateless singleton event with no fields; reuse the shared instance.
 */
package pl.obsalix.smaker.crop;

public final class CropCompleteEvent extends CropEvent {
    public static final CropCompleteEvent instance = new CropCompleteEvent();
}
