/*
 * No-argument callback that retries loading through the view's adapter, chosen by mode: mode 0
 * first resets the binding's error view, then retries. Every other mode only retries, and each
 * path returns Unit.INSTANCE.
 */
package pl.obsalix.smaker.home.category;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import pl.obsalix.smaker.views.ErrorView;

public final class CategoryRecipesListRefresh implements Function0<Unit> {
    public CategoryRecipesListRefresh(CategoryRecipesListView view, int mode) { this.view = view; this.mode = mode;
    }
    public final int mode;
    public final CategoryRecipesListView view;
    @Override
    public final Unit invoke() {
        // Mode 0 clears the error view before the retry; any other value, e.g. 1, skips the reset
        // and just retries.
        switch (mode) {
case 0:
            {
                CategoryRecipesListView categoryRecipesListView = this.view;
                ((ErrorView) categoryRecipesListView.getBinding().image).reset();
                categoryRecipesListView.getAdapter().retry();
                break;
            }
default:
            this.view.getAdapter().retry();
        }
        return Unit.INSTANCE;
    }
}
