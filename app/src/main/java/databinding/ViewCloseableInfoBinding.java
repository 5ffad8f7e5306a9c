/*
 * View binding for view_closeable_info.xml: holds its root and the child views that callers use.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import pl.obsalix.smaker.R;

/**
 * The only field is the root. There are no child views, so bind performs no lookups.
 */
public final class ViewCloseableInfoBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public ViewCloseableInfoBinding(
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
    public static ViewCloseableInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewCloseableInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so that bind gets the layout's own root rather than the parent.
        View root = inflater.inflate(R.layout.view_closeable_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewCloseableInfoBinding bind(@NonNull View rootView) {
        // Explicit null check: with no child lookups, this is the only failure path apart from the
        // cast below, and the message is simply the parameter name.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // Any non-null view is accepted, but one that is not a ConstraintLayout throws
        // ClassCastException here.
        return new ViewCloseableInfoBinding((ConstraintLayout) rootView);
    }
}
