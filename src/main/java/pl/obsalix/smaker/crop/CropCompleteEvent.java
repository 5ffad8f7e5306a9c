/*
 * Stateless singleton event with no fields; reuse the shared instance.
 */
package pl.obsalix.smaker.crop;

public final class CropCompleteEvent extends com.google.android.play.core.appupdate.b_2 {
    public static final CropCompleteEvent instance = new CropCompleteEvent();
}
