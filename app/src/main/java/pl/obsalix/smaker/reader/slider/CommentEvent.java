/*
 * Abstract base that groups the comment-related events under SliderEvent without adding members.
 */
package pl.obsalix.smaker.reader.slider;

public abstract class CommentEvent extends SliderEvent {
}
