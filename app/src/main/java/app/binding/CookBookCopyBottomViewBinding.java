/*
 * View binding for view_cookbook_copy_bottom.xml: holds its root and the child views that callers
 * use.
 */
package app.binding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.obsalix.smaker.R;

/**
 * Binds a single Button beneath a ConstraintLayout root. It offers only bind, so the caller
 * inflates the layout first.
 */
public final class CookBookCopyBottomViewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final Button copy;

    public CookBookCopyBottomViewBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull Button copy
    ) {
        this.rootView = rootView;
        this.copy = copy;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CookBookCopyBottomViewBinding bind(@NonNull View rootView) {
        // With just one required view there is no labeled block. The absent case is handled
        // inline, and id already holds the value to report.
        int id = R.id.copy;
        Button copy = ViewBindings.findChildViewById(rootView, id);
        // Null when no view below rootView carries this id, including when rootView is not a
        // ViewGroup.
        if (copy == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // Requires a ConstraintLayout root; another root type throws ClassCastException.
        return new CookBookCopyBottomViewBinding((ConstraintLayout) rootView, copy);
    }
}
