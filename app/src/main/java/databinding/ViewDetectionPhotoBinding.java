/*
 * View binding for view_detection_photo.xml: holds its root and the child views that callers use.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.obsalix.smaker.R;

/**
 * Only bind is defined, so this binding wraps a view hierarchy that has already been inflated
 * elsewhere.
 */
public final class ViewDetectionPhotoBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final View detectionLoader;

    public ViewDetectionPhotoBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull View detectionLoader
    ) {
        this.rootView = rootView;
        this.detectionLoader = detectionLoader;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Checks that one child, detectionLoader, exists under the given root before building the
     * binding.
     */
    @NonNull
    public static ViewDetectionPhotoBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id is set before the search so that the error path can name it if the view is
            // absent.
            id = R.id.detectionLoader;
            View detectionLoader = ViewBindings.findChildViewById(rootView, id);
            if (detectionLoader == null) {
                break missingId;
            }

            // Reached only when detectionLoader is found. The root must be a ConstraintLayout or
            // the cast throws.
            return new ViewDetectionPhotoBinding((ConstraintLayout) rootView, detectionLoader);
        }
        // Only the break leads here. The exception message names the missing ID.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
