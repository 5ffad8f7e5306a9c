/*
 * View binding for view_sign_in_up_encouragement.xml: holds its root and the child views that
 * callers use.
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
 * Holds the root ConstraintLayout of the sign-in/sign-up encouragement view with its button, icon,
 * title and description, all passed in by the caller.
 */
public final class SignInUpEncouragementBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final Button button;
    @NonNull
    public final TextView description;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView title;

    /**
     * description and title are both TextView, so the compiler accepts them swapped. Parameters
     * follow the field names' alphabetical order: button, description, icon, title.
     */
    public SignInUpEncouragementBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull Button button,
            @NonNull TextView description,
            @NonNull ImageView icon,
            @NonNull TextView title
    ) {
        this.rootView = rootView;
        this.button = button;
        this.description = description;
        this.icon = icon;
        this.title = title;
    }

    /**
     * Returns the constructor's root unchanged.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
