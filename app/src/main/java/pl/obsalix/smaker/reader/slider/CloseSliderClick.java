/*
 * Field-less slider state whose shared instance stands for closing the slider.
 */
package pl.obsalix.smaker.reader.slider;


public final class CloseSliderClick extends SliderState {
    public static final CloseSliderClick instance = new CloseSliderClick();

    public CloseSliderClick() {
        super(0);
    }
}
