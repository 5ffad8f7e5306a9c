/*
 * Holds a root ConstraintLayout and one further view, both final and set only by the constructor.
 * getRoot returns the root layout, never iconView.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

public final class RotatedIconBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Typed as a plain View, so callers needing a more specific class must cast it.
     */
    @NonNull
    public final View iconView;

    public RotatedIconBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull MaterialButton iconView,
            @NonNull ImageView postPreview,
            @NonNull View errorView
    ) {
        this.rootLayout = rootLayout;
        this.iconView = iconView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

}
