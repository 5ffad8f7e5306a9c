/*
 * View binding for fragment_home.xml: holds its root and the child views that callers use.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;

import pl.obsalix.smaker.R;
import pl.obsalix.smaker.search.detection.PhotoDetectionView;
import pl.obsalix.smaker.views.ErrorView;
import pl.obsalix.smaker.views.snackbar.SnackbarContainerView;

/**
 * Holds typed references to the views of one inflated home layout, so callers reach them as fields
 * instead of repeated id lookups. Instances come from bind, which checks that every listed view
 * exists, or from a caller that passes views it already found to the constructor.
 */
public final class FragmentHomeBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ViewPager2 viewPager;
    @NonNull
    public final PhotoDetectionView photoDetectionView;
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    /**
     * Typed as a plain View, so only View methods are available here unless the caller casts it.
     */
    @NonNull
    public final View content;
    @NonNull
    public final ErrorView stateView;
    @NonNull
    public final SnackbarContainerView savingView;
    @NonNull
    public final TabLayout tabLayout;

    public FragmentHomeBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ViewPager2 viewPager,
            @NonNull PhotoDetectionView photoDetectionView,
            @NonNull CoordinatorLayout coordinatorLayout,
            @NonNull View content,
            @NonNull ErrorView stateView,
            @NonNull SnackbarContainerView savingView,
            @NonNull TabLayout tabLayout
    ) {
        this.rootView = rootView;
        this.viewPager = viewPager;
        this.photoDetectionView = photoDetectionView;
        this.coordinatorLayout = coordinatorLayout;
        this.content = content;
        this.stateView = stateView;
        this.savingView = savingView;
        this.tabLayout = tabLayout;
    }

    /**
     * Satisfies ViewBinding by returning the stored root, which is the same view that bind
     * received.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHomeBinding bind(@NonNull View rootView) {
        // Holds the identifier of the lookup in progress. When a view is missing, the block is
        // left with id still naming that view, so the message below reports exactly that view.
        int id;
        // A labeled block used as an early exit: each break skips the remaining lookups and the
        // return, and jumps to the exception after the block.
        missingId: {
            // Lookups run in field order and stop at the first missing view. For example, if both
            // viewPager and tabLayout are absent, only viewPager is reported.
            id = R.id.viewPager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            id = R.id.photoDetectionView;
            PhotoDetectionView photoDetectionView = ViewBindings.findChildViewById(rootView, id);
            if (photoDetectionView == null) {
                break missingId;
            }

            id = R.id.coordinatorLayout;
            CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
            if (coordinatorLayout == null) {
                break missingId;
            }

            id = R.id.content;
            View content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.stateView;
            ErrorView stateView = ViewBindings.findChildViewById(rootView, id);
            if (stateView == null) {
                break missingId;
            }

            id = R.id.savingView;
            SnackbarContainerView savingView = ViewBindings.findChildViewById(rootView, id);
            if (savingView == null) {
                break missingId;
            }

            id = R.id.tabLayout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            // The cast assumes that the root passed in is a ConstraintLayout. Any other root type
            // fails here with ClassCastException, not with the missing-view message.
            return new FragmentHomeBinding((ConstraintLayout) rootView, viewPager, photoDetectionView, coordinatorLayout, content, stateView, savingView, tabLayout);
        }
        // Turns the numeric id into its resource name so the message is readable.
        String resourceName = rootView.getResources().getResourceName(id);
        // Throws instead of returning a partial binding, so every field of a returned binding
        // refers to a view that was found.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
