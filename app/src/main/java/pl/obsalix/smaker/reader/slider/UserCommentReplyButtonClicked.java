/*
 * Slider state for a reply tap on a user comment. It carries both the recipe id and the comment
 * id, and equality and hashing use both, so it behaves as a value object keyed by the pair.
 */
package pl.obsalix.smaker.reader.slider;


public final class UserCommentReplyButtonClicked extends SliderState {
    public final long commentId;
    public final long recipeId;

    public UserCommentReplyButtonClicked(long recipeId, long commentId) {
        super(0);
        this.recipeId = recipeId;
        this.commentId = commentId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UserCommentReplyButtonClicked)) {
            return false;
        }
        UserCommentReplyButtonClicked userCommentReplyButtonClicked = (UserCommentReplyButtonClicked) obj;
        // Recipe ids are compared first; a mismatch returns false without looking at the comment
        // id.
        if (this.recipeId != userCommentReplyButtonClicked.recipeId) {
            return false;
        }
        return this.commentId == userCommentReplyButtonClicked.commentId;
    }

    @Override
    public final int hashCode() {
        // Uses the usual 31-multiplier mix: recipeId 2 and commentId 5 give 5 + 2*31 = 67, while
        // swapping them gives 2 + 5*31 = 157, so field order matters.
        return Long.hashCode(this.commentId) + (Long.hashCode(this.recipeId) * 31);
    }

    @Override
    public final String toString() {
        return "OnUserCommentReplyButtonClicked(recipeId=" + this.recipeId + ", commentId=" + this.commentId + ")";
    }
}
