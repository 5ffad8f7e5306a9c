/*
 * View binding for view_adult_only.xml: holds its root and the child views that callers use.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.obsalix.smaker.R;

/**
 * Holds the root and a single ImageView. bind builds an instance only when that ImageView is
 * found.
 */
public final class ViewAdultOnlyBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ImageView image;

    public ViewAdultOnlyBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView image
    ) {
        this.rootView = rootView;
        this.image = image;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewAdultOnlyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewAdultOnlyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so that bind receives the layout root; the parent, if any, only supplies
        // layout params.
        View root = inflater.inflate(R.layout.view_adult_only, parent, false);
        if (attachToParent) {
            // A null parent combined with attachToParent true throws a NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewAdultOnlyBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id is set before the only lookup, so on a break it names R.id.image in the error.
            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            // Runs only when image was found. The root must be a ConstraintLayout or the cast
            // throws.
            return new ViewAdultOnlyBinding((ConstraintLayout) rootView, image);
        }
        // Reached only through the break, which happens when no view with the image ID exists
        // under the root.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
