/*
 * View binding for view_add_recipe_method_switcher.xml: holds its root and the child views that
 * callers use.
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
 * Both buttons and the root are final and non-null. bind guarantees both TextViews exist before it
 * builds an instance.
 */
public final class ViewAddRecipeMethodSwitcherBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView typeButtonDefault;
    @NonNull
    public final TextView typeButtonOcr;

    public ViewAddRecipeMethodSwitcherBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView typeButtonDefault,
            @NonNull TextView typeButtonOcr
    ) {
        this.rootView = rootView;
        this.typeButtonDefault = typeButtonDefault;
        this.typeButtonOcr = typeButtonOcr;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewAddRecipeMethodSwitcherBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewAddRecipeMethodSwitcherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is passed as false so that the inflater returns the layout's own root for bind.
        // Attaching is then done by hand when requested.
        View root = inflater.inflate(R.layout.view_add_recipe_method_switcher, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewAddRecipeMethodSwitcherBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the view currently being searched. If typeButtonDefault is missing, the block
        // exits before typeButtonOcr is looked up, and id names typeButtonDefault.
        missingId: {
            id = R.id.typeButtonDefault;
            TextView typeButtonDefault = ViewBindings.findChildViewById(rootView, id);
            if (typeButtonDefault == null) {
                break missingId;
            }

            id = R.id.typeButtonOcr;
            // The result is cast to TextView by the assignment, so a view of an unrelated type
            // with this ID throws ClassCastException.
            TextView typeButtonOcr = ViewBindings.findChildViewById(rootView, id);
            if (typeButtonOcr == null) {
                break missingId;
            }

            // Built only when both lookups have returned views. The root must be a
            // ConstraintLayout or the cast throws.
            return new ViewAddRecipeMethodSwitcherBinding((ConstraintLayout) rootView, typeButtonDefault, typeButtonOcr);
        }
        // Converts the ID left after the break into its resource name for the exception message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
