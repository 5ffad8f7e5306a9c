/*
 * Field-less slider state; SliderClickListener sends its shared instance for action 0.
 */
package pl.obsalix.smaker.reader.slider;


public final class PreviousSlideClick extends SliderState {
    public static final PreviousSlideClick instance = new PreviousSlideClick();

    public PreviousSlideClick() {
        super(0);
    }
}
