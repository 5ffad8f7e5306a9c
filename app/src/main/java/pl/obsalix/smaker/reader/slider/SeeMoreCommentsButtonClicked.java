/*
 * Immutable slider state carrying the id of the recipe whose extra comments were requested. Two
 * instances are equal, and hash alike, exactly when their recipe ids match, so repeated clicks on
 * the same recipe compare equal.
 */
package pl.obsalix.smaker.reader.slider;

import util.ArgUtils;

public final class SeeMoreCommentsButtonClicked extends SliderState {
    public final long recipeId;

    public SeeMoreCommentsButtonClicked(long recipeId) {
        super(0);
        this.recipeId = recipeId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SeeMoreCommentsButtonClicked)) {
            return false;
        }
        return this.recipeId == ((SeeMoreCommentsButtonClicked) obj).recipeId;
    }

    @Override
    public final int hashCode() {
        // Hashes only recipeId, the same field equals compares, so equal objects always share a
        // hash.
        return Long.hashCode(this.recipeId);
    }

    @Override
    public final String toString() {
        return ArgUtils.concat("OnSeeMoreCommentsButtonClicked(recipeId=", ")", this.recipeId);
    }
}
