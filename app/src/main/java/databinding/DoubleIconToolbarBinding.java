/*
 * View binding for view_double_icon_toolbar.xml: holds its root and the child views that callers
 * use.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the toolbar's root, its label and its two icons. There is no bind method, so the only way
 * to build one is the constructor.
 */
public final class DoubleIconToolbarBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView labelView;
    @NonNull
    public final ImageView leftIcon;
    @NonNull
    public final ImageView rightIcon;

    /**
     * Stores the four views as given. The caller is responsible for passing children of rootView.
     */
    public DoubleIconToolbarBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView labelView,
            @NonNull ImageView leftIcon,
            @NonNull ImageView rightIcon
    ) {
        this.rootView = rootView;
        this.labelView = labelView;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the ConstraintLayout root.
        return rootView;
    }
}
