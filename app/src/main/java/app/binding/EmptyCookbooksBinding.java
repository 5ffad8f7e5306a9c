/*
 * View binding for empty_cookbooks.xml: holds its root and the child views that callers use.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Wraps only a root view, plus an int that bind always sets to 0.
 */
public final class EmptyCookbooksBinding implements ViewBinding {
    /**
     * The constructor accepts any value, bind always passes 0, and nothing in this class reads it.
     */
    public final int variant;
    @NonNull
    public final ConstraintLayout rootView;

    public EmptyCookbooksBinding(
            @NonNull ConstraintLayout rootView,
            int variant
    ) {
        this.rootView = rootView;
        this.variant = variant;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EmptyCookbooksBinding bind(@NonNull View rootView) {
        // This explicit check makes a null root fail with the message "rootView" instead of
        // failing later at the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // No children are looked up. The only requirement is that the root is a ConstraintLayout;
        // otherwise the cast throws.
        return new EmptyCookbooksBinding((ConstraintLayout) rootView, 0);
    }
}
