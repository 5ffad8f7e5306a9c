/*
 * Result event carrying the id of a newly created recipe. equals and hashCode use only that id, so
 * two events for the same id are interchangeable.
 */
package pl.obsalix.smaker.recipe.add.host;

import pl.obsalix.smaker.recipe.add.host.HostResultEvent;

/**
 * Result event: recipe created event
 */
public final class RecipeCreated extends HostResultEvent {
    public final long createdRecipeId;

    public RecipeCreated(long createdRecipeId) {
        this.createdRecipeId = createdRecipeId;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof RecipeCreated) && this.createdRecipeId == ((RecipeCreated) obj).createdRecipeId;
    }

    public int hashCode() {
        // Long.hashCode XORs the upper and lower 32 bits; an id of 42 hashes to 42.
        return Long.hashCode(this.createdRecipeId);
    }

    public String toString() {
        return "RecipeCreated(createdRecipeId=" + this.createdRecipeId + ")";
    }
}
