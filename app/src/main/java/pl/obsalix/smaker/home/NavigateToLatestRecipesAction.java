/*
 * Navigation action that pairs the fixed action id from the home root to the latest recipes list
 * with a database id. The id is delivered as an int under the "databaseId" key of the argument
 * Bundle. Equality and hash use only the database id.
 */
package pl.obsalix.smaker.home;

import android.os.Bundle;

import androidx.navigation.NavDirections;
import pl.obsalix.smaker.R;

public final class NavigateToLatestRecipesAction implements NavDirections {
    public final int databaseId;

    public NavigateToLatestRecipesAction(int databaseId) {
        this.databaseId = databaseId;
    }
    @Override
    public final Bundle getArguments() {
        // Every call builds a new Bundle, so changing a returned Bundle does not affect later
        // calls.
        Bundle result = new Bundle();
        result.putInt("databaseId", this.databaseId);
        return result;
    }

    @Override
    public final int getActionId() {
        return R.id.action_homeRootFragment_to_latestRecipesListFragment;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof NavigateToLatestRecipesAction)) return false;

        NavigateToLatestRecipesAction that = (NavigateToLatestRecipesAction) o;

        return databaseId == that.databaseId;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(databaseId);
    }

    @Override
    public final String toString() {
        return "ActionHomeRootFragmentToLatestRecipesListFragment(databaseId=" + databaseId + ')';
    }
}
