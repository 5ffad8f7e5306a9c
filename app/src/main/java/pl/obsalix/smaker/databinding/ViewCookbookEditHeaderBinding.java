/*
 * View binding for view_cookbook_edit_header.xml: holds its root and the child views that callers
 * use.
 */
package pl.obsalix.smaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.obsalix.smaker.R;

/**
 * Can be built by inflate, by bind on an existing view, or through the public constructor.
 */
public final class ViewCookbookEditHeaderBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView editText;

    /**
     * Stores both views as given, with no checks.
     */
    public ViewCookbookEditHeaderBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView editText
    ) {
        this.rootView = rootView;
        this.editText = editText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add the returned root to a
     * hierarchy.
     */
    @NonNull
    public static ViewCookbookEditHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always inflates with attach false, so the parent only supplies layout params, then adds the
     * root itself when asked. If attachToParent is true and parent is null, addView throws
     * NullPointerException. The result goes through bind, so a missing child fails the same way as
     * for an existing view.
     */
    @NonNull
    public static ViewCookbookEditHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_cookbook_edit_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The labelled block gives the lookup one shared failure path. A found editText returns from
     * inside the block, while break leaves it with id set to the id that was not found.
     */
    @NonNull
    public static ViewCookbookEditHeaderBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.editText;
            TextView editText = ViewBindings.findChildViewById(rootView, id);
            if (editText == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ConstraintLayout, or it throws
            // ClassCastException.
            return new ViewCookbookEditHeaderBinding((ConstraintLayout) rootView, editText);
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
