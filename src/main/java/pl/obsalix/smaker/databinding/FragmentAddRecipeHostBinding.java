/*
 * View binding for fragment_add_recipe_host.xml: holds its root and the child views that callers
 * use.
 */
package pl.obsalix.smaker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import pl.obsalix.smaker.views.ErrorView;

public final class FragmentAddRecipeHostBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ErrorView tabs;

    public FragmentAddRecipeHostBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ErrorView tabs
    ) {
        this.rootView = rootView;
        this.tabs = tabs;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
