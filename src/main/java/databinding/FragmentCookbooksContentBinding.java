/*
 * View binding for fragment_cookbooks_content.xml: holds its root and the child views that callers
 * use.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import pl.obsalix.smaker.R;

public final class FragmentCookbooksContentBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public FragmentCookbooksContentBinding(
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
    public static FragmentCookbooksContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCookbooksContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_cookbooks_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCookbooksContentBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new FragmentCookbooksContentBinding((ConstraintLayout) rootView);
    }
}
