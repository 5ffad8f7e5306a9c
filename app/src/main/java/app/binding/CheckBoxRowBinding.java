/*
 * Holds a row made of a checkbox and a separator inside a ConstraintLayout. Two constructors
 * accept the same views in opposite parameter order and record which one ran in layoutType: 0 for
 * separator-first and 1 for checkbox-first. Both fill the same fields, and getRoot returns
 * rootLayout in every case.
 */
package app.binding;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class CheckBoxRowBinding implements ViewBinding {
    public final int layoutType;
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final View separatorView;
    @NonNull
    public final CheckBox checkBox;

    public CheckBoxRowBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull View separatorView,
            @NonNull CheckBox checkBox
    ) {
        this.layoutType = 0;
        this.rootLayout = rootLayout;

        this.separatorView = separatorView;
        this.checkBox = checkBox;

    }

    @Override
    @NonNull
    public View getRoot() {
        // Both cases return rootLayout, so layoutType has no effect on the root.
        switch (layoutType) {
            case 0:
                return rootLayout;
            default:
                return rootLayout;
        }
    }

    public CheckBoxRowBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull CheckBox checkBox,
            @NonNull View separatorView
    ) {
        this.layoutType = 1;
        this.rootLayout = rootLayout;

        this.checkBox = checkBox;
        this.separatorView = separatorView;

    }
}
