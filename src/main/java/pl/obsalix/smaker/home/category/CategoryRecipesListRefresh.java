/*
 * No-argument callback that retries loading through the view's adapter, chosen by mode: mode 0
 * first resets the binding's error view, then retries. Every other mode only retries, and each
 * path returns Unit.INSTANCE.
 */
package pl.obsalix.smaker.home.category;

import app.functions2.NullaryFunction;
import kotlin.Unit;
import pl.obsalix.smaker.views.ErrorView;

public final class CategoryRecipesListRefresh implements NullaryFunction {
    public CategoryRecipesListRefresh(CategoryRecipesListView view, int mode) { this.view = view; this.mode = mode;
    }
    public final int mode;
    public final CategoryRecipesListView view;
    @Override
    public final Object invoke() {
        // Mode 0 clears the error view before the retry; any other value, e.g. 1, skips the reset
        // and just retries.
        switch (mode) {
case 0:
            {
                CategoryRecipesListView categoryRecipesListView = this.view;
                ((ErrorView) categoryRecipesListView.binding.errorView).reset();
                categoryRecipesListView.adapter.retry();
                break;
            }
default:
            this.view.adapter.retry();
        }
        return Unit.INSTANCE;
    }
}
