/*
 * View binding for dialog_error.xml: holds its root and the child views that callers use.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.obsalix.smaker.R;

/**
 * Binds the error dialog's root, its message text and its action view. The bind method checks for
 * both children before construction.
 */
public final class DialogErrorBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView text;
    /**
     * Typed only as View, so any widget with this id satisfies the binding. Callers that need
     * methods of a more specific type must cast.
     */
    @NonNull
    public final View actionButton;

    public DialogErrorBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView text,
            @NonNull View actionButton
    ) {
        this.rootView = rootView;
        this.text = text;
        this.actionButton = actionButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogErrorBinding bind(@NonNull View rootView) {
        int id;
        // Runs two lookups in order, text and then actionButton. The first missing one leaves its
        // id in id and skips to the throw.
        missingId: {
            id = R.id.text;
            // A view with this id that is not a TextView throws a ClassCastException here.
            TextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            id = R.id.actionButton;
            View actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            // Requires the layout root to be a ConstraintLayout.
            return new DialogErrorBinding((ConstraintLayout) rootView, text, actionButton);
        }
        // Builds the error message from the resource name of the first id that was not found.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
