/*
 * View binding for fragment_filters_multi_choice.xml: holds its root and the child views that
 * callers use.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.obsalix.smaker.R;
import pl.obsalix.smaker.views.IconTextToolbar;

/**
 * Every field is final and set once by the constructor, so inflating the layout again needs a new
 * instance.
 */
public final class MultiChoiceBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final RecyclerView multiChoiceList;
    @NonNull
    public final IconTextToolbar toolbar;

    /**
     * Stores the three views as given, without looking anything up; bind is the method that finds
     * them inside an inflated tree.
     */
    public MultiChoiceBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull RecyclerView multiChoiceList,
            @NonNull IconTextToolbar toolbar
    ) {
        this.rootView = rootView;
        this.multiChoiceList = multiChoiceList;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MultiChoiceBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress, so after a break it names the view that was not
        // found.
        int id;
        // A failed lookup leaves this block early and skips the return. For example, if the list
        // is found but the toolbar is not, id is R.id.toolbar when the exception message is built.
        missingId: {
            id = R.id.multiChoiceList;
            RecyclerView multiChoiceList = ViewBindings.findChildViewById(rootView, id);
            if (multiChoiceList == null) {
                break missingId;
            }

            id = R.id.toolbar;
            IconTextToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the passed root is not a ConstraintLayout.
            return new MultiChoiceBinding((ConstraintLayout) rootView, multiChoiceList, toolbar);
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
