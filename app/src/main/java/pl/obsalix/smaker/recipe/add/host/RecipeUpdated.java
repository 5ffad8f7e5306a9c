/*
 * Result event carrying the id of an updated recipe in the field createdRecipeId. equals and
 * hashCode use only that id.
 */
package pl.obsalix.smaker.recipe.add.host;

import pl.obsalix.smaker.recipe.add.host.HostResultEvent;

/**
 * Result event: recipe updated event
 */
public final class RecipeUpdated extends HostResultEvent {
    public final long createdRecipeId;

    public RecipeUpdated(long createdRecipeId) {
        this.createdRecipeId = createdRecipeId;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof RecipeUpdated) && this.createdRecipeId == ((RecipeUpdated) obj).createdRecipeId;
    }

    public int hashCode() {
        // Long.hashCode XORs the upper and lower 32 bits; an id of 7 hashes to 7.
        return Long.hashCode(this.createdRecipeId);
    }

    public String toString() {
        return "RecipeUpdated(createdRecipeId=" + this.createdRecipeId + ")";
    }
}
