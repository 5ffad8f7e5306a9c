/*
 * View binding for comment_one_photo_view.xml: holds its root and the child views that callers use.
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

/**
 * One photo slot of a comment: remove icon, image, shimmer, photo icon and progress bar under a
 * ConstraintLayout root.
 */
public final class CommentOnePhotoViewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final View removeIcon;
    /**
     * image, shimmer and iconPhoto are typed only as View, so any view class under these ids
     * binds. progressBar is the one child whose type is checked.
     */
    @NonNull
    public final View image;
    @NonNull
    public final View shimmer;
    @NonNull
    public final View iconPhoto;
    @NonNull
    public final ProgressBar progressBar;

    /**
     * Stores each reference as given, without checks of its own.
     */
    public CommentOnePhotoViewBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull View removeIcon,
            @NonNull View image,
            @NonNull View shimmer,
            @NonNull View iconPhoto,
            @NonNull ProgressBar progressBar
    ) {
        this.rootView = rootView;
        this.removeIcon = removeIcon;
        this.image = image;
        this.shimmer = shimmer;
        this.iconPhoto = iconPhoto;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommentOnePhotoViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): no parent is used, so nothing is attached.
        return inflate(inflater, null, false);
    }

    /**
     * parent must not be null when attachToParent is true, or addView throws NullPointerException.
     */
    @NonNull
    public static CommentOnePhotoViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the call returns the layout root itself for bind. The root
        // is attached by hand below, and only on request.
        View root = inflater.inflate(R.layout.comment_one_photo_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Five lookups in order; the first missing view ends the search. Example: if iconPhoto is
     * absent, the first three succeed, id becomes R.id.iconPhoto, and the exception names it.
     */
    @NonNull
    public static CommentOnePhotoViewBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this block to the single throw below. Only a full set
        // of children reaches the return.
        missingId: {
            id = R.id.removeIcon;
            View removeIcon = ViewBindings.findChildViewById(rootView, id);
            if (removeIcon == null) {
                break missingId;
            }

            id = R.id.image;
            View image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.shimmer;
            View shimmer = ViewBindings.findChildViewById(rootView, id);
            if (shimmer == null) {
                break missingId;
            }

            id = R.id.iconPhoto;
            View iconPhoto = ViewBindings.findChildViewById(rootView, id);
            if (iconPhoto == null) {
                break missingId;
            }

            id = R.id.progressBar;
            // The only typed lookup here: a view of another class under this id throws
            // ClassCastException instead of the missing-view exception.
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only after all five children are found.
            return new CommentOnePhotoViewBinding((ConstraintLayout) rootView, removeIcon, image, shimmer, iconPhoto, progressBar);
        }
        // getResourceName turns the failing id into its readable package:type/name form for the
        // message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
