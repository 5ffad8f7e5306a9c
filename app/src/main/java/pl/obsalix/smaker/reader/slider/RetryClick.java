/*
 * Field-less slider state whose shared instance can be reused for every retry.
 */
package pl.obsalix.smaker.reader.slider;


public final class RetryClick extends SliderState {
    public static final RetryClick instance = new RetryClick();

    public RetryClick() {
        super(0);
    }
}
