/*
 * Field-less slider state whose shared instance stands for closing comments.
 */
package pl.obsalix.smaker.reader.slider;


public final class CloseCommentsClick extends SliderState {
    public static final CloseCommentsClick instance = new CloseCommentsClick();

    public CloseCommentsClick() {
        super(0);
    }
}
