/*
 * Holds a button inside a ConstraintLayout and records in layoutType which constructor ran: 0 for
 * the three-argument form, 1 for the two-argument one.
 */
package app.binding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ButtonLayoutBinding implements ViewBinding {
    public final int layoutType;
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Set by both constructors, so it is never null whichever variant built the binding.
     */
    @NonNull
    public final Button button;

    public ButtonLayoutBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull Button button,
            @NonNull ConstraintLayout manualLayout
    ) {
        this.layoutType = 0;
        this.rootLayout = rootLayout;
        this.button = button;
    }

    public ButtonLayoutBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull Button button
    ) {
        this.layoutType = 1;
        this.rootLayout = rootLayout;

        this.button = button;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Both branches return rootLayout, so the two variants differ only in the recorded
        // layoutType.
        switch (layoutType) {
            case 0:
                return rootLayout;
            default:
                return rootLayout;
        }
    }
}
