/*
 * Holds a single action button and the ConstraintLayout around it, both set once in the
 * constructor. getRoot returns the layout, not the button.
 */
package app.binding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ButtonRowBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * The button is final, so a binding always refers to the button it was built with.
     */
    @NonNull
    public final Button actionButton;

    public ButtonRowBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull Button actionButton
    ) {
        this.rootLayout = rootLayout;
        this.actionButton = actionButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }


}
