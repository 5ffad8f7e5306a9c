/*
 * Stateless singleton CropEvent with no fields; reuse the shared instance.
 */
package pl.obsalix.smaker.crop;

public final class CropSavingEvent extends CropEvent {
    public static final CropSavingEvent instance = new CropSavingEvent();
}
