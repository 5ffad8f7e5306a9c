/*
 * View binding for view_cookbook_content_toolbar.xml: holds its root and the child views that
 * callers use.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.obsalix.smaker.R;

/**
 * Binds four ImageViews beneath a ConstraintLayout root. It offers only bind, so the caller must
 * inflate the layout first.
 */
public final class CookBookContentToolbarBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ImageView backIcon;
    @NonNull
    public final ImageView editIcon;
    @NonNull
    public final ImageView likeIcon;
    @NonNull
    public final ImageView shareIcon;

    public CookBookContentToolbarBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView backIcon,
            @NonNull ImageView editIcon,
            @NonNull ImageView likeIcon,
            @NonNull ImageView shareIcon
    ) {
        this.rootView = rootView;
        this.backIcon = backIcon;
        this.editIcon = editIcon;
        this.likeIcon = likeIcon;
        this.shareIcon = shareIcon;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CookBookContentToolbarBinding bind(@NonNull View rootView) {
        // id is updated before every lookup, so when the block is left it equals the id whose
        // search just returned null.
        int id;
        // Lookup order is backIcon, editIcon, likeIcon, then shareIcon. The first absent one ends
        // the block and is the one reported.
        missingId: {
            id = R.id.backIcon;
            ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
            if (backIcon == null) {
                break missingId;
            }

            id = R.id.editIcon;
            ImageView editIcon = ViewBindings.findChildViewById(rootView, id);
            if (editIcon == null) {
                break missingId;
            }

            id = R.id.likeIcon;
            // A view found under this id that is not an ImageView fails at this assignment with
            // ClassCastException and never reaches the null check.
            ImageView likeIcon = ViewBindings.findChildViewById(rootView, id);
            if (likeIcon == null) {
                break missingId;
            }

            id = R.id.shareIcon;
            ImageView shareIcon = ViewBindings.findChildViewById(rootView, id);
            if (shareIcon == null) {
                break missingId;
            }

            // The root passed to bind must be a ConstraintLayout, or this cast throws.
            return new CookBookContentToolbarBinding((ConstraintLayout) rootView, backIcon, editIcon, likeIcon, shareIcon);
        }
        String resourceName = rootView.getResources().getResourceName(id);
        // getResourceName turns the numeric id into its full package:type/name string for the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
