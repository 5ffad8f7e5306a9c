/*
 * Comment event carrying the recipe id whose comment section is to be updated. Instances with the
 * same recipe id are equal and hash alike, so duplicate requests compare equal.
 */
package pl.obsalix.smaker.reader.slider;

import util.ArgUtils;

public final class UpdateCommentSection extends CommentEvent {
    public final long recipeId;

    public UpdateCommentSection(long recipeId) {
        this.recipeId = recipeId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpdateCommentSection)) {
            return false;
        }
        return this.recipeId == ((UpdateCommentSection) obj).recipeId;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.recipeId);
    }

    @Override
    public final String toString() {
        return ArgUtils.concat("UpdateCommentSection(recipeId=", ")", this.recipeId);
    }
}
