/*
 * Factory producer of ExecutorsListFragment's view model (kind 1, the only one constructed): builds
 * an ExecutorsViewModelFactory from the fragment's navigation arguments.
 */
package pl.obsalix.smaker.reader.executors;

import app.functions2.NullaryFunction;

public final class ExecutorsListAction implements NullaryFunction {
    public final int $switching_field;
    public final ExecutorsListFragment fragment;

    public ExecutorsListAction(ExecutorsListFragment fragment, int switching_field) {
        this.$switching_field = switching_field;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.$switching_field) {
            default:
                ExecutorsListFragmentArgs args = this.fragment.getLazyViewModel();
                // recipeId and contentType are both read from the same navigation arguments, so the factory
                // gets the pair this fragment was given.
                return new ExecutorsViewModelFactory(args.recipeId, args.contentType);
        }
    }
}
