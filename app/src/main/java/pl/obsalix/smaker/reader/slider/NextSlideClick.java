/*
 * Field-less slider state; SliderClickListener sends it for action 1.
 */
package pl.obsalix.smaker.reader.slider;


public final class NextSlideClick extends SliderState {
    public static final NextSlideClick instance = new NextSlideClick();

    public NextSlideClick() {
        super(0);
    }
}
