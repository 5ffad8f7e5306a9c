/*
 * Field-less slider state for opening comments; SliderClickListener sends the shared instance.
 */
package pl.obsalix.smaker.reader.slider;


public final class OpenCommentsClick extends SliderState {
    public static final OpenCommentsClick instance = new OpenCommentsClick();

    public OpenCommentsClick() {
        super(0);
    }
}
