/*
 * Field-less slider state; SliderClickListener sends it for action 2.
 */
package pl.obsalix.smaker.reader.slider;


public final class ShareClick extends SliderState {
    public static final ShareClick instance = new ShareClick();

    public ShareClick() {
        super(0);
    }
}
