/*
 * View binding for view_filters.xml: holds its root and the child views that callers use.
 */
package pl.obsalix.smaker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ViewFiltersBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public ViewFiltersBinding(
            @NonNull ConstraintLayout rootView
    ) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewFiltersBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new ViewFiltersBinding((ConstraintLayout) rootView);
    }
}
