/*
 * View binding for view_cookbook_content_header.xml: holds its root and the child views that
 * callers use.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.obsalix.smaker.R;

/**
 * Binds two TextViews beneath a ConstraintLayout root. It offers only bind, so a caller inflates
 * the layout and passes the root in.
 */
public final class CookBookContentHeaderBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView cookBookName;
    @NonNull
    public final TextView itemsCounter;

    public CookBookContentHeaderBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView cookBookName,
            @NonNull TextView itemsCounter
    ) {
        this.rootView = rootView;
        this.cookBookName = cookBookName;
        this.itemsCounter = itemsCounter;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CookBookContentHeaderBinding bind(@NonNull View rootView) {
        // Records the id being searched so that, after a break, the error can name it.
        int id;
        missingId: {
            id = R.id.cookBookName;
            // Null means no view below rootView has this id. The search skips rootView itself and
            // yields null if rootView is not a ViewGroup.
            TextView cookBookName = ViewBindings.findChildViewById(rootView, id);
            if (cookBookName == null) {
                break missingId;
            }

            id = R.id.itemsCounter;
            TextView itemsCounter = ViewBindings.findChildViewById(rootView, id);
            if (itemsCounter == null) {
                break missingId;
            }

            // Both views were found; the root must be a ConstraintLayout for this cast to succeed.
            return new CookBookContentHeaderBinding((ConstraintLayout) rootView, cookBookName, itemsCounter);
        }
        String resourceName = rootView.getResources().getResourceName(id);
        // If cookBookName is absent, the block is left before itemsCounter is searched, so only
        // cookBookName is named.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
