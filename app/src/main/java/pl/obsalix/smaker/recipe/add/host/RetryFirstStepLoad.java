/*
 * Form event carrying the recipeId whose first step should be loaded again; equality and hashing
 * use only that id.
 */
package pl.obsalix.smaker.recipe.add.host;

import pl.obsalix.smaker.recipe.add.host.HostFormEvent;

/**
 * Form event: retry first step loading
 */
public final class RetryFirstStepLoad extends HostFormEvent {
    public final long recipeId;

    public RetryFirstStepLoad(long recipeId) {
        this.recipeId = recipeId;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof RetryFirstStepLoad) && this.recipeId == ((RetryFirstStepLoad) obj).recipeId;
    }

    public int hashCode() {
        // Long.hashCode XORs the high and low 32 bits, so recipeId 12 hashes to 12.
        return Long.hashCode(this.recipeId);
    }

    public String toString() {
        return "RetryFirstStepLoad(recipeId=" + this.recipeId + ")";
    }
}
