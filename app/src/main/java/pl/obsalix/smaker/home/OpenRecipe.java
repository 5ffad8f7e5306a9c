/*
 * Event value extending ViewEvent that carries one long recipe id, with equality and hashing based
 * only on that id.
 */
package pl.obsalix.smaker.home;

import util.ArgUtils;

final public class OpenRecipe extends ViewEvent {
    final public long recipeId;

    public OpenRecipe(long recipeId) {
        this.recipeId = recipeId;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof OpenRecipe)) return false;
        OpenRecipe that = (OpenRecipe) obj;
        // Equal ids mean equal events, regardless of which instance was created first.
        return (this.recipeId == that.recipeId);
    }

    @Override
    public int hashCode() {
        // Long.hashCode XORs the high and low 32 bits, so a small non-negative id such as 42
        // hashes to 42.
        int result = Long.hashCode(this.recipeId);
        return result;
    }

    @Override
    public String toString() {
        return ArgUtils.concat("OpenRecipe(recipeId=", ")", this.recipeId);
    }
}
