/*
 * Value wrapping a list of partial successes, whose equals, hashCode and toString all delegate to
 * that list.
 */
package pl.obsalix.smaker.cookbooks.edit;

import java.util.ArrayList;

public final class SavingError2 extends EditStateChange {
   public final ArrayList partialSuccesses;

   public SavingError2(ArrayList partialSuccesses) {
      this.partialSuccesses = partialSuccesses;
   }

   @Override
   public final String toString() {
      // For example, an empty list prints SavingError(partialSuccesses=[]).
      return "SavingError(partialSuccesses=" + this.partialSuccesses + ")";
   }

   @Override
   public final int hashCode() {
      return this.partialSuccesses.hashCode();
   }

   @Override
   public final boolean equals(Object other) {
      // Identity short-circuits to true; otherwise another SavingError2 matches when
      // ArrayList.equals holds element by element in order.
      if (this != other) {
         if (other instanceof SavingError2) {
            SavingError2 error = (SavingError2) other;
            if (this.partialSuccesses.equals(error.partialSuccesses)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }
}
