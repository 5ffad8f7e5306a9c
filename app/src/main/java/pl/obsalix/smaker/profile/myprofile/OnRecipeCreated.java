/*
 * Immutable event carrying the id of a created recipe, compared by value.
 */
package pl.obsalix.smaker.profile.myprofile;

import util.ArgUtils;

public final class OnRecipeCreated extends MyProfileEvent {

  public final long recipeId;

  public OnRecipeCreated(final long j) {
    this.recipeId = j;
  }

  @Override
  public final boolean equals(final Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof OnRecipeCreated)) {
      return false;
    }
    final OnRecipeCreated onRecipeCreated = (OnRecipeCreated) obj;
    return this.recipeId == onRecipeCreated.recipeId;
  }

  @Override
  public final int hashCode() {
    // Long.hashCode XORs the two 32-bit halves, so recipeId 4294967297 (both halves 1) hashes to
    // 0, like recipeId 0; equals still tells them apart.
    return Long.hashCode(this.recipeId);
  }

  @Override
  public final String toString() {
    return ArgUtils.concat("OnRecipeCreated(recipeId=", ")", this.recipeId);
  }
}
