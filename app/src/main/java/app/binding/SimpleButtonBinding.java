/*
 * Holds one button and its enclosing ConstraintLayout, both fixed at construction; getRoot returns
 * the layout.
 */
package app.binding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class SimpleButtonBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * The field is final and non-null by contract, so a binding cannot be repointed at another
     * button.
     */
    @NonNull
    public final Button button;

    public SimpleButtonBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull Button button
    ) {
        this.rootLayout = rootLayout;
        this.button = button;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
