/*
 * View binding for view_cookbook_copy_bottom.xml: holds its root and the child views that callers
 * use.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class CookBookCopyBottomViewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public CookBookCopyBottomViewBinding(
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
    public static CookBookCopyBottomViewBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new CookBookCopyBottomViewBinding((ConstraintLayout) rootView);
    }
}
