/*
 * View binding for confirm.xml: holds its root and the child views that callers use.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import pl.obsalix.smaker.views.ErrorView;
import pl.obsalix.smaker.views.snackbar.SnackbarContainerView;

public final class ConfirmBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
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

    public ConfirmBinding(
            @NonNull ConstraintLayout rootView,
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
