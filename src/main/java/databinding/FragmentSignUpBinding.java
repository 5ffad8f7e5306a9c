/*
 * View binding for fragment_sign_up.xml: holds its root and the child views that callers use.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.obsalix.smaker.R;

public final class FragmentSignUpBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final View nickLayout;

    public FragmentSignUpBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull View nickLayout
    ) {
        this.rootView = rootView;
        this.nickLayout = nickLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSignUpBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.nickLayout;
            View nickLayout = ViewBindings.findChildViewById(rootView, id);
            if (nickLayout == null) {
                break missingId;
            }

            return new FragmentSignUpBinding((ConstraintLayout) rootView, nickLayout);
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
