/*
 * Comment event naming the parent comment to scroll to. Equality and hashing rest only on
 * parentCommentId, so two requests for the same parent are interchangeable.
 */
package pl.obsalix.smaker.reader.slider;

import util.ArgUtils;

public final class ScrollToReplyComment extends CommentEvent {
    public final long parentCommentId;

    public ScrollToReplyComment(long parentCommentId) {
        this.parentCommentId = parentCommentId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ScrollToReplyComment)) {
            return false;
        }
        return this.parentCommentId == ((ScrollToReplyComment) obj).parentCommentId;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.parentCommentId);
    }

    @Override
    public final String toString() {
        // The printed label reads ScrollToReplyCommentItemView rather than the class name, so log
        // searches should use that text.
        return ArgUtils.concat("ScrollToReplyCommentItemView(parentCommentId=", ")", this.parentCommentId);
    }
}
