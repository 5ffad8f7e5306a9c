/*
 * Stateless singleton event, and CropEventAction dispatches this shared instance.
 */
package pl.obsalix.smaker.crop;

public final class CropDefaultEvent extends CropAction {
    public static final CropDefaultEvent instance = new CropDefaultEvent();
}
