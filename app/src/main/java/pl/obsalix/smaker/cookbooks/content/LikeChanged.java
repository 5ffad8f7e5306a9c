/*
 * Immutable value carrying a liked flag and compared by that flag alone, so two instances with the
 * same isLiked are equal and share a hash.
 */
package pl.obsalix.smaker.cookbooks.content;

import app.signals.EnumEntriesHelper;

public final class LikeChanged extends EnumEntriesHelper {
   public final boolean isLiked;

   public LikeChanged(final boolean isLiked) {
      this.isLiked = isLiked;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof LikeChanged)) {
         return false;
      }
      LikeChanged changed = (LikeChanged) other;
      return this.isLiked == changed.isLiked;
   }

   @Override
   public final int hashCode() {
      // Boolean.hashCode gives 1231 for true and 1237 for false, which matches equals.
      return Boolean.hashCode(this.isLiked);
   }

   @Override
   public final String toString() {
      return "LikeChanged(isLiked=" + this.isLiked + ")";
   }
}
