/*
 * Slider state for a tap on the responses section of a user comment. It holds the recipe id and
 * comment id, and two instances are equal only when both ids match, with the hash built from the
 * same pair.
 */
package pl.obsalix.smaker.reader.slider;


public final class UserCommentResponsesSectionClicked extends SliderState {
    public final long commentId;
    public final long recipeId;

    public UserCommentResponsesSectionClicked(long recipeId, long commentId) {
        super(0);
        this.recipeId = recipeId;
        this.commentId = commentId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UserCommentResponsesSectionClicked)) {
            return false;
        }
        UserCommentResponsesSectionClicked userCommentResponsesSectionClicked = (UserCommentResponsesSectionClicked) obj;
        // A different recipe id settles the answer at once, so the comment id is only compared for
        // the same recipe.
        if (this.recipeId != userCommentResponsesSectionClicked.recipeId) {
            return false;
        }
        return this.commentId == userCommentResponsesSectionClicked.commentId;
    }

    @Override
    public final int hashCode() {
        // Small ids hash to themselves, so recipeId 1 and commentId 10 give 10 + 1*31 = 41,
        // consistent with equals.
        return Long.hashCode(this.commentId) + (Long.hashCode(this.recipeId) * 31);
    }

    @Override
    public final String toString() {
        return "OnUserCommentResponsesSectionClicked(recipeId=" + this.recipeId + ", commentId=" + this.commentId + ")";
    }
}
