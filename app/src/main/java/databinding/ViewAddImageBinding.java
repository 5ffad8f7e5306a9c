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
import android.widget.ProgressBar;
import android.widget.TextView;
import pl.obsalix.smaker.views.image.AddImageImageView;

/**
 * Each public field is assigned once in the constructor and never changes. bind creates an
 * instance only after every child lookup returns a non-null view, so callers can read the fields
 * without null checks.
 */
public final class ViewAddImageBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final View mandatoryPhotoWarning;
    @NonNull
    public final View cardView;
    @NonNull
    public final AddImageImageView image;
    @NonNull
    public final View addPhotoContent;
    @NonNull
    public final View shimmer;
    @NonNull
    public final TextView progressTextView;
    @NonNull
    public final ProgressBar progressBar;

    /**
     * Stores the given views exactly as passed, with no lookup and no null check. bind is the
     * route that confirms each view exists before it reaches this constructor.
     */
    public ViewAddImageBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull View mandatoryPhotoWarning,
            @NonNull View cardView,
            @NonNull AddImageImageView image,
            @NonNull View addPhotoContent,
            @NonNull View shimmer,
            @NonNull TextView progressTextView,
            @NonNull ProgressBar progressBar
    ) {
        this.rootView = rootView;
        this.mandatoryPhotoWarning = mandatoryPhotoWarning;
        this.cardView = cardView;
        this.image = image;
        this.addPhotoContent = addPhotoContent;
        this.shimmer = shimmer;
        this.progressTextView = progressTextView;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same ConstraintLayout that was passed to the constructor, not a copy or a
        // newly found view.
        return rootView;
    }

    @NonNull
    public static ViewAddImageBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false. The layout is therefore inflated without a parent's
        // layout params and is not attached to anything.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewAddImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false even when the caller asks to attach. Inflating with
        // true would return the parent instead of the layout's own root, and bind must receive
        // that root. A non-null parent still supplies the layout params.
        View root = inflater.inflate(R.layout.view_add_image, parent, false);
        if (attachToParent) {
            // parent is declared nullable, but calling with attachToParent true and a null parent
            // throws a NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewAddImageBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block: id is set before each lookup, so a break leaves id holding the ID of the
        // first view that was not found. For example, if cardView is absent, the lookups stop
        // there and id is R.id.cardView; later views are never searched.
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
            // The found view is cast to AddImageImageView by the assignment. If a view with this
            // ID exists but has another type, a ClassCastException is thrown instead of reaching
            // the null check.
            AddImageImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.addPhotoContent;
            View addPhotoContent = ViewBindings.findChildViewById(rootView, id);
            if (addPhotoContent == null) {
                break missingId;
            }

            id = R.id.shimmer;
            View shimmer = ViewBindings.findChildViewById(rootView, id);
            if (shimmer == null) {
                break missingId;
            }

            id = R.id.progressTextView;
            TextView progressTextView = ViewBindings.findChildViewById(rootView, id);
            if (progressTextView == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            // Reached only after all seven lookups succeed. The cast throws ClassCastException if
            // the root view is not a ConstraintLayout.
            return new ViewAddImageBinding((ConstraintLayout) rootView, mandatoryPhotoWarning, cardView, image, addPhotoContent, shimmer, progressTextView, progressBar);
        }
        // Reached only through a break. The resource name of the ID left in id goes into the
        // message, so the exception names the missing view.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
