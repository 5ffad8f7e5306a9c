/*
 * Field-less comment event, so every use can share the one static instance.
 */
package pl.obsalix.smaker.reader.slider;

public final class ReloadCommentsEvent extends CommentEvent {
    public static final ReloadCommentsEvent instance = new ReloadCommentsEvent();
}
