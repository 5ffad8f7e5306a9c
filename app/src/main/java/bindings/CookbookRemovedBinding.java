/*
 * View binding for fragment_cookbooks.xml: holds its root and the child views that callers use.
 */
package bindings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class CookbookRemovedBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public CookbookRemovedBinding(
            @NonNull ConstraintLayout rootView
    ) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CookbookRemovedBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new CookbookRemovedBinding((ConstraintLayout) rootView);
    }
}
