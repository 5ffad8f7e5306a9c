/*
 * Holds a single int databaseId argument, built either directly or from a Bundle, and compares,
 * hashes and prints by that value alone. fromBundle first checks that the key is present through
 * ArgUtils.hasArgument, then reads it with getInt. A missing key therefore fails fast instead of
 * yielding getInt's silent default of 0.
 */
package pl.obsalix.smaker.latest;

import android.os.Bundle;

import util.ArgUtils;
import androidx.navigation.NavArgs;

public final class LatestRecipesListFragmentArgs implements NavArgs {
    public LatestRecipesListFragmentArgs(int databaseId) {
        this.databaseId = databaseId;
    }

    public static final LatestRecipesListFragmentArgs fromBundle(Bundle bundle) {
        // The argument is required and has no default, so when the check fails an
        // IllegalArgumentException is thrown and no instance is built.
        if (!ArgUtils.hasArgument(bundle, "bundle", LatestRecipesListFragmentArgs.class, "databaseId")) {
            throw new IllegalArgumentException("Required argument \"databaseId\" is missing and does not have an android:defaultValue");
        } else {
            int databaseId = bundle.getInt("databaseId");
            return new LatestRecipesListFragmentArgs(databaseId);
        }
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof LatestRecipesListFragmentArgs)) {
            return false;
        } else {
            LatestRecipesListFragmentArgs that = (LatestRecipesListFragmentArgs)object;
            // Only databaseId is compared, so two args objects with the same id are equal.
            return this.databaseId == that.databaseId;
        }
    }

    @Override
    public int hashCode() {
        // Integer.hashCode returns the value unchanged, e.g. databaseId 7 hashes to 7.
        int result = Integer.hashCode(this.databaseId);
        return result;
    }

    @Override
    public String toString() {
        return "LatestRecipesListFragmentArgs(databaseId=" + this.databaseId + ")";
    }

    final public int databaseId;
}
