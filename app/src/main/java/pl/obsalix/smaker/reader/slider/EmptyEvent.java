/*
 * Marker with no fields; its single shared instance stands for an event that carries no data.
 */
package pl.obsalix.smaker.reader.slider;

public final class EmptyEvent {
    public static final EmptyEvent instance = new EmptyEvent();
}
