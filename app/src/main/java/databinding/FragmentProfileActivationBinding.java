/*
 * View binding for fragment_profile_activation.xml: holds its root and the child views that callers
 * use.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.obsalix.smaker.R;

/**
 * Binding with a single child reference besides the root, built by bind or directly through the
 * constructor.
 */
public final class FragmentProfileActivationBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    /**
     * Only a View type is required, so any widget with this id satisfies the lookup.
     */
    @NonNull
    public final View button;

    public FragmentProfileActivationBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull View button
    ) {
        this.rootView = rootView;
        this.button = button;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentProfileActivationBinding bind(@NonNull View rootView) {
        int id;
        // With only one lookup, a break here always reports the button id.
        missingId: {
            id = R.id.button;
            View button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            // The cast requires the passed root to be a ConstraintLayout.
            return new FragmentProfileActivationBinding((ConstraintLayout) rootView, button);
        }
        String resourceName = rootView.getResources().getResourceName(id);
        // A missing button ends binding with a NullPointerException that names the id, never with
        // a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
