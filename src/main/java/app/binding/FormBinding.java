/*
 * Groups the views of a form screen as final fields set once by the constructor: a title label, an
 * input field, two buttons and a constraint Group. getRoot returns the enclosing ConstraintLayout
 * that contains them all.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.google.android.material.textfield.TextInputEditText;

import androidx.viewbinding.ViewBinding;

public final class FormBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final Button primaryButton;
    @NonNull
    public final Button secondaryButton;
    @NonNull
    public final TextInputEditText inputField;
    /**
     * A ConstraintLayout Group is not a visible container. It references other views by id, so
     * changing its visibility changes those views together.
     */
    @NonNull
    public final Group formGroup;
    @NonNull
    public final TextView titleLabel;

    public FormBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull Button primaryButton,
            @NonNull Button secondaryButton,
            @NonNull TextInputEditText inputField,
            @NonNull Group formGroup,
            @NonNull TextView titleLabel
    ) {
        this.rootLayout = rootLayout;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.inputField = inputField;
        this.formGroup = formGroup;
        this.titleLabel = titleLabel;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
