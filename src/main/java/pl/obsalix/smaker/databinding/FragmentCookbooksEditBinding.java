/*
 * View binding for fragment_cookbooks_edit.xml: holds its root and the child views that callers
 * use.
 */
package pl.obsalix.smaker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class FragmentCookbooksEditBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final View coordinatorLayout;
    @NonNull
    public final View toolbar;
    @NonNull
    public final View savingView;
    @NonNull
    public final RecyclerView recyclerView;

    public FragmentCookbooksEditBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull View coordinatorLayout,
            @NonNull View toolbar,
            @NonNull View savingView,
            @NonNull RecyclerView recyclerView
    ) {
        this.rootView = rootView;
        this.coordinatorLayout = coordinatorLayout;
        this.toolbar = toolbar;
        this.savingView = savingView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
