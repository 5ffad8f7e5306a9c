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
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;

import pl.obsalix.smaker.R;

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

    @NonNull
    public static FormBinding bind(@NonNull View rootView) {
        // Set just before each lookup, so after a break it still holds the id of the view that
        // came back null.
        int id;
        missingId: {
            // Lookups run in a fixed order: primaryButton, secondaryButton, inputField, formGroup,
            // titleLabel. If secondaryButton and titleLabel are both absent, the block breaks at
            // secondaryButton and only that id is reported.
            id = R.id.primaryButton;
            // findChildViewById is generic, so the cast to the variable's type happens at this
            // assignment; a found view of another class throws ClassCastException rather than
            // returning null.
            Button primaryButton = ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missingId;
            }
            id = R.id.secondaryButton;
            Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton == null) {
                break missingId;
            }
            id = R.id.inputField;
            TextInputEditText inputField = ViewBindings.findChildViewById(rootView, id);
            if (inputField == null) {
                break missingId;
            }
            id = R.id.formGroup;
            // The Group must exist as a child of rootView like any visible view, or bind fails
            // here.
            Group formGroup = ViewBindings.findChildViewById(rootView, id);
            if (formGroup == null) {
                break missingId;
            }
            id = R.id.titleLabel;
            TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
            if (titleLabel == null) {
                break missingId;
            }
            // Reached only after all five lookups return non-null views. The root is cast last, so
            // a root that is not a ConstraintLayout throws ClassCastException even when every
            // child was found.
            return new FormBinding((ConstraintLayout) rootView, primaryButton, secondaryButton, inputField, formGroup, titleLabel);
        }
        // getResourceName turns the numeric id into its full resource name, and throws
        // Resources.NotFoundException if these resources do not know the id.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
