/*
 * View binding for view_profile_content_button.xml: holds its root and the child views that callers
 * use.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the root of a button-like layout with one icon and two text views.
 */
public final class ProfileContentButtonBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ImageView btnIcon;
    @NonNull
    public final TextView btnTextH;
    @NonNull
    public final TextView btnTextV;

    /**
     * btnTextH precedes btnTextV, and both are TextView, so swapping the arguments compiles and
     * puts each text in the other field.
     */
    public ProfileContentButtonBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView btnIcon,
            @NonNull TextView btnTextH,
            @NonNull TextView btnTextV
    ) {
        this.rootView = rootView;
        this.btnIcon = btnIcon;
        this.btnTextH = btnTextH;
        this.btnTextV = btnTextV;
    }

    /**
     * Returns the ConstraintLayout root, so callers can attach click listeners to the whole button
     * area.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
