/*
 * Empty abstract root of the slider event classes; subclasses here keep their data in public final
 * fields.
 */
package pl.obsalix.smaker.reader.slider;

public abstract class SliderEvent {
}
