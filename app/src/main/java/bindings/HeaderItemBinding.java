/*
 * View binding for item_cookbook_edit_header.xml: holds its root and the child views that callers
 * use.
 */
package bindings;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import pl.obsalix.smaker.cookbooks.edit.CookBookEditHeaderView;

/**
 * Has no bind or inflate of its own: a caller builds it from a FrameLayout and header view it
 * already holds, plus a variant number.
 */
public final class HeaderItemBinding implements ViewBinding {
    /**
     * Stored as given and never checked or read here, so any range it has is set by the callers.
     */
    public final int variant;
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final CookBookEditHeaderView contentHeaderView;

    public HeaderItemBinding(
            @NonNull FrameLayout rootView,
            @NonNull CookBookEditHeaderView contentHeaderView,
            int variant
    ) {
        this.rootView = rootView;
        this.contentHeaderView = contentHeaderView;
        this.variant = variant;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        // Returns the FrameLayout passed to the constructor, so adding this root to a parent also
        // adds the header view that was passed with it.
        return rootView;
    }
}
