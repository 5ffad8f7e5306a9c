/*
 * Field-less slider event, so every use can share the one static instance.
 */
package pl.obsalix.smaker.reader.slider;

public final class DismissEvent extends SliderEvent {
    public static final DismissEvent instance = new DismissEvent();
}
