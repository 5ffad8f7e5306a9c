/*
 * View binding for fragment_occasional_content_list.xml: holds its root and the child views that
 * callers use.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.obsalix.smaker.R;
import pl.obsalix.smaker.views.DoubleIconToolbar;

/**
 * Typed access to the list screen's views. Instances come from bind, which checks that each view
 * exists, or from the constructor with views the caller already found.
 */
public final class FragmentOccasionalContentListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final RecyclerView recycler;
    @NonNull
    public final DoubleIconToolbar header;
    /**
     * Typed as a plain View, so only generic View operations such as visibility changes work
     * without a cast.
     */
    @NonNull
    public final View loader;

    public FragmentOccasionalContentListBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull RecyclerView recycler,
            @NonNull DoubleIconToolbar header,
            @NonNull View loader
    ) {
        this.rootView = rootView;
        this.recycler = recycler;
        this.header = header;
        this.loader = loader;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentOccasionalContentListBinding bind(@NonNull View rootView) {
        int id;
        // Any failed lookup breaks out to the exception below, with id still naming the missing
        // view.
        missingId: {
            // Checked in the order recycler, header, loader, so if several views are absent only
            // the first of these is named.
            id = R.id.recycler;
            RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
            if (recycler == null) {
                break missingId;
            }

            id = R.id.header;
            DoubleIconToolbar header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = R.id.loader;
            View loader = ViewBindings.findChildViewById(rootView, id);
            if (loader == null) {
                break missingId;
            }

            // Fails with ClassCastException if the root is not a ConstraintLayout.
            return new FragmentOccasionalContentListBinding((ConstraintLayout) rootView, recycler, header, loader);
        }
        String resourceName = rootView.getResources().getResourceName(id);
        // Throws rather than returning null, so a returned binding never holds a missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
