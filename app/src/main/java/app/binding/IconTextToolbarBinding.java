/*
 * View binding for view_icon_text_toolbar.xml: holds its root and the child views that callers use.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds a ConstraintLayout root with a button, an icon and a label. Callers can build it only
 * through the constructor.
 */
public final class IconTextToolbarBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final Button rightButton;
    @NonNull
    public final ImageView leftIcon;
    @NonNull
    public final TextView labelView;

    /**
     * Takes rootView as the last argument, unlike the other bindings here, where it comes first.
     * It stores each argument without any checks.
     */
    public IconTextToolbarBinding(
            @NonNull Button rightButton,
            @NonNull ImageView leftIcon,
            @NonNull TextView labelView,
            @NonNull ConstraintLayout rootView
    ) {
        this.rightButton = rightButton;
        this.leftIcon = leftIcon;
        this.labelView = labelView;
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
