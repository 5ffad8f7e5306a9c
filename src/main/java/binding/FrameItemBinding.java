/*
 * View binding for frame_item.xml: holds its root and the child views that callers use.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.obsalix.smaker.R;
import pl.obsalix.smaker.home.category.CategoryHeaderView;

public final class FrameItemBinding implements ViewBinding {
    public final int variant;
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final CategoryHeaderView header;

    public FrameItemBinding(
            @NonNull FrameLayout rootView,
            @NonNull CategoryHeaderView header,
            int variant
    ) {
        this.rootView = rootView;
        this.header = header;
        this.variant = variant;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FrameItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FrameItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.frame_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FrameItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.header;
            CategoryHeaderView header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            return new FrameItemBinding((FrameLayout) rootView, header, 0);
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
