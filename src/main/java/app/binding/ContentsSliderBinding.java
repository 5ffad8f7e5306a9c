/*
 * View binding for contents_slider.xml: holds its root and the child views that callers use.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import pl.obsalix.smaker.R;
import pl.obsalix.smaker.reader.content.ContentViewGroup;
import pl.obsalix.smaker.reader.slider.ContentsSliderToolbar;
import pl.obsalix.smaker.views.BottomButtonsView;
import pl.obsalix.smaker.views.ErrorView;

public final class ContentsSliderBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final BottomButtonsView bottomButtonsView;
    @NonNull
    public final ErrorView errorView;
    @NonNull
    public final EmptyCookbooksBinding shimmerBinding;
    @NonNull
    public final ViewPager2 slider;
    @NonNull
    public final CoordinatorLayout snackbarContainer;
    @NonNull
    public final ContentsSliderToolbar toolbar;
    @NonNull
    public final ContentViewGroup contentsView;
    @NonNull
    public final View headerView;
    @NonNull
    public final View rootContainer;
    @NonNull
    public final View itemsContainer;
    @NonNull
    public final RecyclerView viewPager;
    @NonNull
    public final View contentToolbar;
    @NonNull
    public final BottomButtonsView bottomButtons;
    @NonNull
    public final View loadingLayout;
    @NonNull
    public final View coordinator;
    @NonNull
    public final ErrorView status;

    public ContentsSliderBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull BottomButtonsView bottomButtonsView,
            @NonNull ErrorView errorView,
            @NonNull EmptyCookbooksBinding shimmerBinding,
            @NonNull ViewPager2 slider,
            @NonNull CoordinatorLayout snackbarContainer,
            @NonNull ContentsSliderToolbar toolbar
    ) {
        this.rootView = rootView;
        this.bottomButtonsView = bottomButtonsView;
        this.errorView = errorView;
        this.shimmerBinding = shimmerBinding;
        this.slider = slider;
        this.snackbarContainer = snackbarContainer;
        this.toolbar = toolbar;
        this.contentsView = rootView.findViewById(R.id.contentsView);
        this.headerView = rootView.findViewById(R.id.headerView);
        this.rootContainer = rootView.findViewById(R.id.rootContainer);
        this.itemsContainer = rootView.findViewById(R.id.itemsContainer);
        this.viewPager = rootView.findViewById(R.id.viewPager);
        this.contentToolbar = rootView.findViewById(R.id.contentToolbar);
        this.bottomButtons = rootView.findViewById(R.id.bottomButtons);
        this.loadingLayout = rootView.findViewById(R.id.loadingLayout);
        this.coordinator = rootView.findViewById(R.id.coordinator);
        this.status = rootView.findViewById(R.id.status);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContentsSliderBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.bottomButtonsView;
            BottomButtonsView bottomButtonsView = ViewBindings.findChildViewById(rootView, id);
            if (bottomButtonsView == null) {
                break missingId;
            }

            id = R.id.errorView;
            ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
            if (errorView == null) {
                break missingId;
            }

            id = R.id.shimmer;
            View shimmerBindingView = ViewBindings.findChildViewById(rootView, id);
            if (shimmerBindingView == null) {
                break missingId;
            }
            EmptyCookbooksBinding shimmerBinding = EmptyCookbooksBinding.bind(shimmerBindingView);

            id = R.id.slider;
            ViewPager2 slider = ViewBindings.findChildViewById(rootView, id);
            if (slider == null) {
                break missingId;
            }

            id = R.id.snackbarContainer;
            CoordinatorLayout snackbarContainer = ViewBindings.findChildViewById(rootView, id);
            if (snackbarContainer == null) {
                break missingId;
            }

            id = R.id.toolbar;
            ContentsSliderToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            return new ContentsSliderBinding((ConstraintLayout) rootView, bottomButtonsView, errorView, shimmerBinding, slider, snackbarContainer, toolbar);
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
