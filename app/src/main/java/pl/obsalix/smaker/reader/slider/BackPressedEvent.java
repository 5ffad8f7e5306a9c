/*
 * Field-less slider event, so every use can share the one static instance.
 */
package pl.obsalix.smaker.reader.slider;

public final class BackPressedEvent extends SliderEvent {
    public static final BackPressedEvent instance = new BackPressedEvent();
}
