/*
 * View binding for view_bottom_buttons.xml: holds its root and the child views that callers use.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.obsalix.smaker.R;

/**
 * Holds the root and two TextViews. bind guarantees both are present before it builds an instance.
 */
public final class ViewBottomButtonsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView backBtn;
    @NonNull
    public final TextView nextBtn;

    public ViewBottomButtonsBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView backBtn,
            @NonNull TextView nextBtn
    ) {
        this.rootView = rootView;
        this.backBtn = backBtn;
        this.nextBtn = nextBtn;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewBottomButtonsBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attachment, so the view comes back detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewBottomButtonsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Kept unattached during inflation so the returned view is the layout root. bind searches
        // under that root.
        View root = inflater.inflate(R.layout.view_bottom_buttons, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true; otherwise this line throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewBottomButtonsBinding bind(@NonNull View rootView) {
        int id;
        // backBtn is searched first, then nextBtn. The first null result breaks out with id naming
        // that view, so a missing backBtn stops the search before nextBtn is looked up.
        missingId: {
            id = R.id.backBtn;
            TextView backBtn = ViewBindings.findChildViewById(rootView, id);
            if (backBtn == null) {
                break missingId;
            }

            id = R.id.nextBtn;
            TextView nextBtn = ViewBindings.findChildViewById(rootView, id);
            if (nextBtn == null) {
                break missingId;
            }

            // Built only after both buttons were found. The cast throws ClassCastException if the
            // root is not a ConstraintLayout.
            return new ViewBottomButtonsBinding((ConstraintLayout) rootView, backBtn, nextBtn);
        }
        // Turns the ID left after the break into its resource name for the exception message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
