/*
 * View binding for item_cookbook_edit_header.xml: holds its root and the child views that callers
 * use.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import pl.obsalix.smaker.R;

public final class ContentItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public ContentItemBinding(
            @NonNull ConstraintLayout rootView
    ) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContentItemBinding inflateTile(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return bind(inflater.inflate(R.layout.item_cookbook_edit_header, parent, false));
    }

    @NonNull
    public static ContentItemBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new ContentItemBinding((ConstraintLayout) rootView);
    }
}
