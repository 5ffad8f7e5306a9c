/*
 * No-argument callback whose mode picks its action: mode 0 builds a ViewModelFactory from the
 * fragment's databaseId navigation argument, and any other mode navigates up and returns
 * Unit.INSTANCE.
 */
package pl.obsalix.smaker.latest;

import app.functions2.NullaryFunction;
import app.helpers.Helpers;
import app.results.Unit;

public final class LatestRecipesListAction implements NullaryFunction {
    public LatestRecipesListAction(LatestRecipesListFragment latestRecipesListFragment, int i) { this.fragment = latestRecipesListFragment; this.mode = i;
    }
    public final int mode;
    public final LatestRecipesListFragment fragment;
    @Override
    public final Object invoke() {
        switch (mode) {
case 0:
            // The value from navArgs is cast to LatestRecipesListFragmentArgs, so it must be that
            // type or a ClassCastException follows.
            return new ViewModelFactory(((LatestRecipesListFragmentArgs) this.fragment.navArgs.getValue()).databaseId, 0);
default:
            Helpers.findNavController(this.fragment).navigateUp();
            return Unit.INSTANCE;
        }
    }
}
