/*
 * View binding for view_saving.xml: holds its root and the child views that callers use.
 */
package bindings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Exposes only the ConstraintLayout root; no child views are looked up.
 */
public final class ViewSavingBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public ViewSavingBinding(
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
    public static ViewSavingBinding bind(@NonNull View rootView) {
        // Without this check a null root would pass the cast and be stored, failing only later at
        // first use. Here it fails at once with "rootView" as the message.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // A root that is not a ConstraintLayout throws ClassCastException here.
        return new ViewSavingBinding((ConstraintLayout) rootView);
    }
}
