/*
 * View binding for fragment_profile_my.xml: holds its root and the child views that callers use.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import pl.obsalix.smaker.R;
import pl.obsalix.smaker.profile.view.ProfileHeaderView;
import pl.obsalix.smaker.views.ErrorView;
import pl.obsalix.smaker.views.snackbar.SnackbarContainerView;
import pl.obsalix.smaker.views.DoubleIconToolbar;

/**
 * Typed access to the profile screen's views. Instances come from bind, which requires every
 * listed view, or from the constructor with views the caller found.
 */
public final class UserProfileFragmentBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ProfileHeaderView header;
    /**
     * A SnackbarContainerView under the name snackbar. FragmentHomeBinding uses the same type
     * under the name savingView.
     */
    @NonNull
    public final SnackbarContainerView snackbar;
    @NonNull
    public final ErrorView stateView;
    @NonNull
    public final ViewPager2 pager;
    @NonNull
    public final DoubleIconToolbar toolbar;
    /**
     * Typed as a plain View, so it offers only View methods without a cast.
     */
    @NonNull
    public final View contentFrame;
    /**
     * Also a plain View, so tab-specific calls need a cast to the actual widget type.
     */
    @NonNull
    public final View tabs;
    @NonNull
    public final AppBarLayout appBar;

    /**
     * Stores the nine references unchecked, so every view passed must be real.
     */
    public UserProfileFragmentBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ProfileHeaderView header,
            @NonNull SnackbarContainerView snackbar,
            @NonNull ErrorView stateView,
            @NonNull ViewPager2 pager,
            @NonNull DoubleIconToolbar toolbar,
            @NonNull View contentFrame,
            @NonNull View tabs,
            @NonNull AppBarLayout appBar
    ) {
        this.rootView = rootView;
        this.header = header;
        this.snackbar = snackbar;
        this.stateView = stateView;
        this.pager = pager;
        this.toolbar = toolbar;
        this.contentFrame = contentFrame;
        this.tabs = tabs;
        this.appBar = appBar;
    }

    /**
     * Returns the root that bind received, or the one passed to the constructor.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserProfileFragmentBinding bind(@NonNull View rootView) {
        // Tracks the id currently being looked up, so the exception can name it.
        int id;
        // Each break leaves this labeled block early and falls through to the exception, skipping
        // all later lookups.
        missingId: {
            // Checked in the order header, snackbar, stateView, pager, toolbar, contentFrame,
            // tabs, appBar. For example, if both pager and appBar are missing, only pager is
            // reported.
            id = R.id.header;
            ProfileHeaderView header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = R.id.snackbar;
            SnackbarContainerView snackbar = ViewBindings.findChildViewById(rootView, id);
            if (snackbar == null) {
                break missingId;
            }

            id = R.id.stateView;
            ErrorView stateView = ViewBindings.findChildViewById(rootView, id);
            if (stateView == null) {
                break missingId;
            }

            id = R.id.pager;
            ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
            if (pager == null) {
                break missingId;
            }

            id = R.id.toolbar;
            DoubleIconToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.contentFrame;
            View contentFrame = ViewBindings.findChildViewById(rootView, id);
            if (contentFrame == null) {
                break missingId;
            }

            id = R.id.tabs;
            View tabs = ViewBindings.findChildViewById(rootView, id);
            if (tabs == null) {
                break missingId;
            }

            id = R.id.appBar;
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            // The cast requires the root to be a ConstraintLayout, and any other type throws
            // ClassCastException. The argument order matches the constructor.
            return new UserProfileFragmentBinding((ConstraintLayout) rootView, header, snackbar, stateView, pager, toolbar, contentFrame, tabs, appBar);
        }
        // Converts the failing numeric id to its resource name for the message.
        String resourceName = rootView.getResources().getResourceName(id);
        // Throws rather than returning null, so a returned binding has all eight child views
        // found.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
