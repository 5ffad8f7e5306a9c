/*
 * Navigation directions to the add-recipe host destination, carrying one recipe id in the argument
 * bundle; equality, hash and text follow that id.
 */
package pl.obsalix.smaker;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import util.ArgUtils;

public final class AddRecipeHostAction implements NavDirections {
    public final long recipeId;

    public AddRecipeHostAction(long recipeId) {
        this.recipeId = recipeId;
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        // The key must match the argument name the destination reads; a fresh Bundle is built on
        // every call.
        bundle.putLong("recipeId", this.recipeId);
        return bundle;
    }

    @Override
    public int getActionId() {
        return R.id.action_global_addRecipeHostFragment;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AddRecipeHostAction)) return false;

        AddRecipeHostAction a = (AddRecipeHostAction) other;

        return recipeId == a.recipeId;
    }

    @Override
    public int hashCode() {
        // Boxed Long hash, (int)(v ^ (v >>> 32)); recipeId 5 hashes to 5.
        return ((Long) recipeId).hashCode();
    }

    @Override
    public String toString() {
        return ArgUtils.concat("ActionGlobalAddRecipeHostFragment(recipeId=", ")", recipeId);
    }
}
