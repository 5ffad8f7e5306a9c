/*
 * View binding for cook_book_edit.xml: holds its root and the child views that callers use.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import pl.obsalix.smaker.views.SavingView;

public final class CookBookEditBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final SavingView errorView;
    @NonNull
    public final View coordinator;
    @NonNull
    public final View emptyView;

    public CookBookEditBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull SavingView errorView,
            @NonNull View coordinator,
            @NonNull View emptyView
    ) {
        this.rootView = rootView;
        this.errorView = errorView;
        this.coordinator = coordinator;
        this.emptyView = emptyView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
