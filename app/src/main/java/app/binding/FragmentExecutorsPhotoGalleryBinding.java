/*
 * View binding for fragment_executors_photo_gallery.xml: holds its root and the child views that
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
 * Holds a ConstraintLayout root with a RecyclerView list and a toolbar used as the header. bind is
 * the checked way to build it.
 */
public final class FragmentExecutorsPhotoGalleryBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final DoubleIconToolbar header;

    public FragmentExecutorsPhotoGalleryBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull RecyclerView list,
            @NonNull DoubleIconToolbar header
    ) {
        this.rootView = rootView;
        this.list = list;
        this.header = header;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentExecutorsPhotoGalleryBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so the failure path can name it.
        int id;
        // Checks list and then header, breaking out at the first null. If list is missing, header
        // is never looked up and the message names list.
        missingId: {
            id = R.id.list;
            RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            id = R.id.header;
            DoubleIconToolbar header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            // Requires the root view itself to be a ConstraintLayout; the cast throws otherwise.
            return new FragmentExecutorsPhotoGalleryBinding((ConstraintLayout) rootView, list, header);
        }
        // Reached only through a break; it resolves the failed id to its resource name for the
        // exception text.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
