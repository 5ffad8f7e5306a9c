/*
 * View binding for cook_book_content.xml: holds its root and the child views that callers use.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import pl.obsalix.smaker.views.SavingView;

public final class CookBookContentBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final SavingView errorView;
    @NonNull
    public final View coordinator;
    @NonNull
    public final RecyclerView recycler;
    @NonNull
    public final View emptySearchResultView;

    public CookBookContentBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull SavingView errorView,
            @NonNull View coordinator,
            @NonNull RecyclerView recycler,
            @NonNull View emptySearchResultView
    ) {
        this.rootView = rootView;
        this.errorView = errorView;
        this.coordinator = coordinator;
        this.recycler = recycler;
        this.emptySearchResultView = emptySearchResultView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
