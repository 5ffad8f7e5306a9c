/*
 * View binding for view_add_image.xml: holds its root and the child views that callers use.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.obsalix.smaker.R;
import pl.obsalix.smaker.views.image.AddImageImageView;

public final class ViewAddImageBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final View mandatoryPhotoWarning;
    @NonNull
    public final View cardView;
    @NonNull
    public final AddImageImageView image;

    public ViewAddImageBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull View mandatoryPhotoWarning,
            @NonNull View cardView,
            @NonNull AddImageImageView image
    ) {
        this.rootView = rootView;
        this.mandatoryPhotoWarning = mandatoryPhotoWarning;
        this.cardView = cardView;
        this.image = image;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewAddImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewAddImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_add_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewAddImageBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.mandatoryPhotoWarning;
            View mandatoryPhotoWarning = ViewBindings.findChildViewById(rootView, id);
            if (mandatoryPhotoWarning == null) {
                break missingId;
            }

            id = R.id.cardView;
            View cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.image;
            AddImageImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            return new ViewAddImageBinding((ConstraintLayout) rootView, mandatoryPhotoWarning, cardView, image);
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
