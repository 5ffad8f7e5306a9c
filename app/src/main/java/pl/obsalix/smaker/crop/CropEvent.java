/*
 * Empty abstract base shared by the crop loading, saving and error events.
 */
package pl.obsalix.smaker.crop;

public abstract class CropEvent {
}
