/*
 * View binding for fragment_video_recipes_list.xml: holds its root and the child views that callers
 * use.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import pl.obsalix.smaker.views.snackbar.SnackbarContainerView;
import pl.obsalix.smaker.views.DoubleIconToolbar;

public final class FragmentVideoRecipesListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final DoubleIconToolbar toolbar;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SnackbarContainerView loadingView;

    public FragmentVideoRecipesListBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull DoubleIconToolbar toolbar,
            @NonNull RecyclerView recyclerView,
            @NonNull SnackbarContainerView loadingView
    ) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.recyclerView = recyclerView;
        this.loadingView = loadingView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
