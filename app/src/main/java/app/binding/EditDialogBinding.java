/*
 * View binding for edit_dialog.xml: holds its root and the child views that callers use.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds a ConstraintLayout root, two buttons, a title, and a text input layout with its edit text.
 * There is no lookup method, so the constructor is the only way to build it, and the caller must
 * pass views that belong to the same root.
 */
public final class EditDialogBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final Button buttonCancel;
    @NonNull
    public final Button shoppingDialogConfirm;
    @NonNull
    public final TextInputEditText shoppingDialogEdittext;
    @NonNull
    public final TextView dialogTitle;
    @NonNull
    public final TextInputLayout inputLayout;

    /**
     * Only stores references. It does not relate shoppingDialogEdittext to inputLayout or check
     * that any argument is non-null.
     */
    public EditDialogBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull Button buttonCancel,
            @NonNull Button shoppingDialogConfirm,
            @NonNull TextInputEditText shoppingDialogEdittext,
            @NonNull TextView dialogTitle,
            @NonNull TextInputLayout inputLayout
    ) {
        this.rootView = rootView;
        this.buttonCancel = buttonCancel;
        this.shoppingDialogConfirm = shoppingDialogConfirm;
        this.shoppingDialogEdittext = shoppingDialogEdittext;
        this.dialogTitle = dialogTitle;
        this.inputLayout = inputLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
