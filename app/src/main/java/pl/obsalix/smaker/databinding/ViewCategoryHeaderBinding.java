/*
 * View binding for view_category_header.xml: holds its root and the child views that callers use.
 */
package pl.obsalix.smaker.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import pl.obsalix.smaker.R;

/**
 * Has no inflate method, so callers pass bind a view they already inflated, or they pass the views
 * straight to the public constructor.
 */
public final class ViewCategoryHeaderBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView categoryTitle;
    @NonNull
    public final FrameLayout categoryImage;

    /**
     * Stores the three views as given, with no checks.
     */
    public ViewCategoryHeaderBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView categoryTitle,
            @NonNull FrameLayout categoryImage
    ) {
        this.rootView = rootView;
        this.categoryTitle = categoryTitle;
        this.categoryImage = categoryImage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * A null rootView throws NullPointerException("rootView") before any lookup. A root that is
     * not a ConstraintLayout throws ClassCastException once both children are found.
     */
    @NonNull
    public static ViewCategoryHeaderBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // id is reassigned before each lookup, so the throw below reports the id that failed.
        int id = R.id.categoryTitle;
        TextView categoryTitle = ViewBindings.findChildViewById(rootView, id);
        // categoryTitle is looked up first and categoryImage only if the title was found. For
        // example, if the title is present and the image is absent, the message names
        // categoryImage.
        if (categoryTitle != null) {
            id = R.id.categoryImage;
            FrameLayout categoryImage = ViewBindings.findChildViewById(rootView, id);
            if (categoryImage != null) {
                return new ViewCategoryHeaderBinding((ConstraintLayout) rootView, categoryTitle, categoryImage);
            }
        }
        // getResourceName turns the numeric id into its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
