/*
 * View binding for error_list.xml: holds its root and the child views that callers use.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ErrorListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final View errorView;
    @NonNull
    public final View coordinatorLayout;

    public ErrorListBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull View errorView,
            @NonNull View coordinatorLayout
    ) {
        this.rootView = rootView;
        this.errorView = errorView;
        this.coordinatorLayout = coordinatorLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
