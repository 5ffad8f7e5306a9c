/*
 * View binding for fragment_filters_single_choice.xml: holds its root and the child views that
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
import pl.obsalix.smaker.views.DoubleIconToolbar;

/**
 * Holds the root of the single-choice filter screen with its RecyclerView and DoubleIconToolbar.
 * The static bind method finds both children by id and builds the binding. If either is missing,
 * it throws a NullPointerException that names the missing id.
 */
public final class SingleChoiceBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final RecyclerView singleChoiceList;
    @NonNull
    public final DoubleIconToolbar toolbar;

    /**
     * The two children have different types, so a swapped argument does not compile.
     */
    public SingleChoiceBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull RecyclerView singleChoiceList,
            @NonNull DoubleIconToolbar toolbar
    ) {
        this.rootView = rootView;
        this.singleChoiceList = singleChoiceList;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The list is checked before the toolbar, so if both are missing only singleChoiceList is
     * reported. The root itself is cast to ConstraintLayout, which throws ClassCastException for
     * any other root type.
     */
    @NonNull
    public static SingleChoiceBinding bind(@NonNull View rootView) {
        int id;
        // A break leaves id set to the id that failed, and the code after the block uses that
        // value to name the missing view.
        missingId: {
            id = R.id.singleChoiceList;
            RecyclerView singleChoiceList = ViewBindings.findChildViewById(rootView, id);
            if (singleChoiceList == null) {
                break missingId;
            }

            id = R.id.toolbar;
            DoubleIconToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Reached only when both lookups found their views.
            return new SingleChoiceBinding((ConstraintLayout) rootView, singleChoiceList, toolbar);
        }
        // Example: without a toolbar, id is R.id.toolbar here, and the message ends with that id's
        // resource name.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
