/*
 * Chooses one of two actions for ExecutorsListFragment by a fixed integer. A value of 0 calls e on
 * the fragment's nav controller and returns Unit. Any other value builds an
 * ExecutorsViewModelFactory from the fragment's navigation arguments.
 */
package pl.obsalix.smaker.reader.executors;

import app.functions2.NullaryFunction;
import app.helpers.Helpers;
import kotlin.Unit;
import app.navigation.NavArgsLazy;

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
            case 0:
                Helpers.findNavController(this.fragment).e();
                return Unit.INSTANCE;
            default:
                NavArgsLazy argsLazy = this.fragment.lazyViewModel;
                // recipeId and contentType are both read from the same NavArgsLazy, so the factory
                // gets the pair this fragment was given.
                return new ExecutorsViewModelFactory(((ExecutorsListFragmentArgs) argsLazy.getValue()).recipeId, ((ExecutorsListFragmentArgs) argsLazy.getValue()).contentType);
        }
    }
}
