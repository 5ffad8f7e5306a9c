/*
 * View binding for view_category_header.xml: holds its root and the child views that callers use.
 */
package pl.obsalix.smaker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ViewCategoryHeaderBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public ViewCategoryHeaderBinding(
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
    public static ViewCategoryHeaderBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new ViewCategoryHeaderBinding((ConstraintLayout) rootView);
    }
}
