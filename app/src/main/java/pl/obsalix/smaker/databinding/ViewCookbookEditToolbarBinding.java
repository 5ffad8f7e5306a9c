/*
 * View binding for view_cookbook_edit_toolbar.xml: holds its root and the child views that callers
 * use.
 */
package pl.obsalix.smaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.obsalix.smaker.R;

/**
 * Types the save and close views as plain View, so a widget of any kind with those ids binds.
 */
public final class ViewCookbookEditToolbarBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final View save;
    @NonNull
    public final View closeIcon;

    /**
     * Stores the three views as given, with no checks.
     */
    public ViewCookbookEditToolbarBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull View save,
            @NonNull View closeIcon
    ) {
        this.rootView = rootView;
        this.save = save;
        this.closeIcon = closeIcon;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewCookbookEditToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching, then adds the root to parent only when attachToParent is true,
     * and that case needs a non-null parent. The new view is always checked through bind.
     */
    @NonNull
    public static ViewCookbookEditToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_cookbook_edit_toolbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks save before closeIcon. Each break leaves the labelled block with id still set to the
     * id just tried, so when both are absent the message names save, the first in order. The
     * method returns from inside the block only when both are found.
     */
    @NonNull
    public static ViewCookbookEditToolbarBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.save;
            View save = ViewBindings.findChildViewById(rootView, id);
            if (save == null) {
                break missingId;
            }

            id = R.id.closeIcon;
            View closeIcon = ViewBindings.findChildViewById(rootView, id);
            if (closeIcon == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ConstraintLayout, or it throws
            // ClassCastException.
            return new ViewCookbookEditToolbarBinding((ConstraintLayout) rootView, save, closeIcon);
        }
        // Reached only through a break, and the resource name of the failing id goes into the
        // NullPointerException message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
