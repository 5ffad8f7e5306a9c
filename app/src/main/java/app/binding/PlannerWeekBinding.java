/*
 * View binding for planner_week.xml: holds its root and the child views that callers use.
 */
package app.binding;

import android.view.View;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import pl.obsalix.smaker.views.ErrorView;

public final class PlannerWeekBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final RecyclerView recipesList;
    @NonNull
    public final Spinner weekSpinner;
    @NonNull
    public final ErrorView errorView;

    public PlannerWeekBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull RecyclerView recipesList,
            @NonNull Spinner weekSpinner,
            @NonNull ErrorView errorView
    ) {
        this.rootView = rootView;
        this.recipesList = recipesList;
        this.weekSpinner = weekSpinner;
        this.errorView = errorView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
