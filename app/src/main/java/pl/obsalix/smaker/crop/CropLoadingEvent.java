/*
 * Stateless singleton CropEvent with no fields; reuse the shared instance.
 */
package pl.obsalix.smaker.crop;

public final class CropLoadingEvent extends CropEvent {
    public static final CropLoadingEvent instance = new CropLoadingEvent();
}
