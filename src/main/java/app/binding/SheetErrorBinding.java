/*
 * View binding for sheet_error.xml: holds its root and the child views that callers use.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class SheetErrorBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final View retryButton;
    @NonNull
    public final View actionButton;

    public SheetErrorBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull View retryButton,
            @NonNull View actionButton
    ) {
        this.rootView = rootView;
        this.retryButton = retryButton;
        this.actionButton = actionButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
