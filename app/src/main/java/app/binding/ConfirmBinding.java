/*
 * View binding for dialog_report.xml, the report sheet: its two option buttons.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.obsalix.smaker.R;

/**
 * Binds two Buttons beneath a LinearLayout root. It offers only bind, so callers inflate the
 * layout themselves and pass its root in.
 */
public final class ConfirmBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final Button primaryButton;
    @NonNull
    public final Button secondaryButton;

    public ConfirmBinding(
            @NonNull LinearLayout rootView,
            @NonNull Button primaryButton,
            @NonNull Button secondaryButton
    ) {
        this.rootView = rootView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ConfirmBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up, so the error after the block can name whichever button
        // was absent.
        int id;
        missingId: {
            id = R.id.primaryButton;
            // Returns null when no view below rootView has this id. A view that has the id but is
            // not a Button fails the assignment with ClassCastException.
            Button primaryButton = ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missingId;
            }

            id = R.id.secondaryButton;
            Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton == null) {
                break missingId;
            }

            // Reached only when both lookups succeeded; the cast needs a LinearLayout root.
            return new ConfirmBinding((LinearLayout) rootView, primaryButton, secondaryButton);
        }
        String resourceName = rootView.getResources().getResourceName(id);
        // For example, if primaryButton is absent, the block is left at the first check and
        // secondaryButton is never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
