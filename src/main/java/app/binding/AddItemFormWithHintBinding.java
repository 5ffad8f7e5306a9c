/*
 * View binding for add_item_form_with_hint.xml: holds its root and the child views that callers
 * use.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;
import pl.obsalix.smaker.views.ErrorView;
import pl.obsalix.smaker.views.snackbar.SnackbarContainerView;

public final class AddItemFormWithHintBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final View buttonAdd;
    @NonNull
    public final View editText;
    @NonNull
    public final View selectInput;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextInputLayout inputLayout;
    @NonNull
    public final View editName;
    @NonNull
    public final View buttonSave;
    @NonNull
    public final View buttonSecondary;
    @NonNull
    public final View bindButton;
    @NonNull
    public final Button primaryButton;
    @NonNull
    public final View formGroup;
    @NonNull
    public final TextView titleLabel;
    @NonNull
    public final TextView inputField;
    @NonNull
    public final View secondaryButton;
    @NonNull
    public final View rootLayout;
    @NonNull
    public final ErrorView image;
    @NonNull
    public final SnackbarContainerView shimmer;
    @NonNull
    public final TextView avatar;

    public AddItemFormWithHintBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull View buttonAdd,
            @NonNull View editText,
            @NonNull View selectInput,
            @NonNull TextView title,
            @NonNull TextInputLayout inputLayout,
            @NonNull View editName,
            @NonNull View buttonSave,
            @NonNull View buttonSecondary,
            @NonNull View bindButton,
            @NonNull Button primaryButton,
            @NonNull View formGroup,
            @NonNull TextView titleLabel,
            @NonNull TextView inputField,
            @NonNull View secondaryButton,
            @NonNull View rootLayout,
            @NonNull ErrorView image,
            @NonNull SnackbarContainerView shimmer,
            @NonNull TextView avatar
    ) {
        this.rootView = rootView;
        this.buttonAdd = buttonAdd;
        this.editText = editText;
        this.selectInput = selectInput;
        this.title = title;
        this.inputLayout = inputLayout;
        this.editName = editName;
        this.buttonSave = buttonSave;
        this.buttonSecondary = buttonSecondary;
        this.bindButton = bindButton;
        this.primaryButton = primaryButton;
        this.formGroup = formGroup;
        this.titleLabel = titleLabel;
        this.inputField = inputField;
        this.secondaryButton = secondaryButton;
        this.rootLayout = rootLayout;
        this.image = image;
        this.shimmer = shimmer;
        this.avatar = avatar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
