/*
 * Field-less comment event, so every use can share the one static instance.
 */
package pl.obsalix.smaker.reader.slider;

public final class RefreshCommentsEvent extends CommentEvent {
    public static final RefreshCommentsEvent instance = new RefreshCommentsEvent();
}
