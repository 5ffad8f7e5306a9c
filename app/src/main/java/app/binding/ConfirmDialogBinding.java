/*
 * View binding for confirm_dialog.xml: holds its root and the child views that callers use.
 */
package app.binding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Has only a constructor and does no lookup, so the caller supplies the ConstraintLayout root and
 * both buttons.
 */
public final class ConfirmDialogBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final Button buttonCancel;
    @NonNull
    public final Button buttonOk;

    public ConfirmDialogBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull Button buttonCancel,
            @NonNull Button buttonOk
    ) {
        this.rootView = rootView;
        this.buttonCancel = buttonCancel;
        this.buttonOk = buttonOk;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the constructor's root unchanged; nothing here checks that the buttons sit
        // beneath it.
        return rootView;
    }
}
