/*
 * View binding for fragment_profile_root.xml: holds its root and the child views that callers use.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.obsalix.smaker.R;
import pl.obsalix.smaker.views.ErrorView;

/**
 * Binds a ConstraintLayout root to a RecyclerView and two other children. bind is the path that
 * checks the views exist, while the constructor takes whatever its caller passes.
 */
public final class DevMenuBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final RecyclerView rvList;
    @NonNull
    public final ErrorView saving;
    @NonNull
    public final View ivFlowBackground;

    public DevMenuBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull RecyclerView rvList,
            @NonNull ErrorView saving,
            @NonNull View ivFlowBackground
    ) {
        this.rootView = rootView;
        this.rvList = rvList;
        this.saving = saving;
        this.ivFlowBackground = ivFlowBackground;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DevMenuBinding bind(@NonNull View rootView) {
        // Holds the id being looked up, so that on failure it names the first missing child.
        int id;
        // The lookups run in the order rvList, saving, ivFlowBackground and break out at the first
        // null. For example, if only ivFlowBackground is absent, the first two succeed and the
        // exception names ivFlowBackground.
        missingId: {
            id = R.id.rvList;
            RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
            if (rvList == null) {
                break missingId;
            }

            id = R.id.saving;
            ErrorView saving = ViewBindings.findChildViewById(rootView, id);
            if (saving == null) {
                break missingId;
            }

            id = R.id.ivFlowBackground;
            View ivFlowBackground = ViewBindings.findChildViewById(rootView, id);
            if (ivFlowBackground == null) {
                break missingId;
            }

            // The cast requires the root view itself to be a ConstraintLayout; the lookups
            // searched beneath it, not at it.
            return new DevMenuBinding((ConstraintLayout) rootView, rvList, saving, ivFlowBackground);
        }
        // Reached only after a break; it converts the failing id to its resource name so the
        // message shows a name rather than a raw number.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
