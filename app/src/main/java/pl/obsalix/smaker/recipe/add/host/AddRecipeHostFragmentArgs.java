/*
 * Holds the single required navigation argument recipeId. fromBundle rebuilds it from an Android
 * Bundle, and equality and hashing use only that long value.
 */
package pl.obsalix.smaker.recipe.add.host;

import android.os.Bundle;

public final class AddRecipeHostFragmentArgs implements androidx.navigation.NavArgs {
    public final long recipeId;

    public AddRecipeHostFragmentArgs(long recipeId) {
        this.recipeId = recipeId;
    }

    public static final AddRecipeHostFragmentArgs fromBundle(Bundle bundle) {
        // The argument has no default, so a failed presence check throws IllegalArgumentException.
        // Reading straight away would make Bundle.getLong return 0 for a missing key.
        if (!bundle.containsKey("recipeId")) {
            throw new IllegalArgumentException("Required argument \"recipeId\" is missing and does not have an android:defaultValue");
        }
        return new AddRecipeHostFragmentArgs(bundle.getLong("recipeId"));
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof AddRecipeHostFragmentArgs) && this.recipeId == ((AddRecipeHostFragmentArgs) obj).recipeId;
        }
        return true;
    }

    public int hashCode() {
        // Long.hashCode XORs the high and low 32 bits, so recipeId 5 hashes to 5.
        return Long.hashCode(this.recipeId);
    }

    public String toString() {
        return "AddRecipeHostFragmentArgs(recipeId=" + this.recipeId + ")";
    }
}
