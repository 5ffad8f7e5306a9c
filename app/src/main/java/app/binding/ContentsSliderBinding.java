/*
 * View binding for fragment_contents_slider.xml: holds its root and the child views that callers
 * use.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import pl.obsalix.smaker.R;
import pl.obsalix.smaker.reader.slider.ContentsSliderToolbar;
import pl.obsalix.smaker.views.BottomButtonsView;
import pl.obsalix.smaker.views.ErrorView;

/**
 * Binds six children of a ConstraintLayout root, one of which is itself a nested binding. It
 * offers only bind, so the layout must already be inflated.
 */
public final class ContentsSliderBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final BottomButtonsView bottomButtons;
    @NonNull
    public final ErrorView errorView;
    /**
     * A nested binding over the view with id shimmer rather than a plain view; that view's own
     * children are reached through it.
     */
    @NonNull
    public final EmptyCookbooksBinding loadingLayout;
    @NonNull
    public final ViewPager2 viewPager;
    @NonNull
    public final CoordinatorLayout coordinator;
    @NonNull
    public final ContentsSliderToolbar contentToolbar;

    public ContentsSliderBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull BottomButtonsView bottomButtons,
            @NonNull ErrorView errorView,
            @NonNull EmptyCookbooksBinding loadingLayout,
            @NonNull ViewPager2 viewPager,
            @NonNull CoordinatorLayout coordinator,
            @NonNull ContentsSliderToolbar contentToolbar
    ) {
        this.rootView = rootView;
        this.bottomButtons = bottomButtons;
        this.errorView = errorView;
        this.loadingLayout = loadingLayout;
        this.viewPager = viewPager;
        this.coordinator = coordinator;
        this.contentToolbar = contentToolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Several fields differ from the ids used to find them: bottomButtons uses bottomButtonsView,
     * loadingLayout uses shimmer, viewPager uses slider, coordinator uses snackbarContainer and
     * contentToolbar uses toolbar. Renaming an id in the layout means changing the matching line
     * here.
     */
    @NonNull
    public static ContentsSliderBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.bottomButtonsView;
            BottomButtonsView bottomButtons = ViewBindings.findChildViewById(rootView, id);
            if (bottomButtons == null) {
                break missingId;
            }

            id = R.id.errorView;
            ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
            if (errorView == null) {
                break missingId;
            }

            // The shimmer view is checked for presence like the others, so if it is absent this
            // binding reports it before the nested bind is attempted.
            id = R.id.shimmer;
            View loadingLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (loadingLayoutView == null) {
                break missingId;
            }
            // Anything the nested bind throws is not caught here. It propagates out of this
            // method, and the lookups below are skipped.
            EmptyCookbooksBinding loadingLayout = EmptyCookbooksBinding.bind(loadingLayoutView);

            id = R.id.slider;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            id = R.id.snackbarContainer;
            CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
            if (coordinator == null) {
                break missingId;
            }

            id = R.id.toolbar;
            ContentsSliderToolbar contentToolbar = ViewBindings.findChildViewById(rootView, id);
            if (contentToolbar == null) {
                break missingId;
            }

            // Runs only after all six lookups succeeded; the cast requires a ConstraintLayout
            // root.
            return new ContentsSliderBinding((ConstraintLayout) rootView, bottomButtons, errorView, loadingLayout, viewPager, coordinator, contentToolbar);
        }
        String resourceName = rootView.getResources().getResourceName(id);
        // id still holds the value set just before the failed lookup, so the message names that
        // view, for example R.id.slider if the pager is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
