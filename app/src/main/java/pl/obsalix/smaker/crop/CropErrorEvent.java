/*
 * Stateless singleton CropEvent with no fields; reuse the shared instance.
 */
package pl.obsalix.smaker.crop;

public final class CropErrorEvent extends CropEvent {
    public static final CropErrorEvent instance = new CropErrorEvent();
}
