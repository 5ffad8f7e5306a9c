/*
 * View binding for profile.xml: holds its root and the child views that callers use.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import pl.obsalix.smaker.profile.view.ProfileHeaderView;
import pl.obsalix.smaker.views.DoubleIconToolbar;
import pl.obsalix.smaker.views.ErrorView;
import pl.obsalix.smaker.views.snackbar.SnackbarContainerView;

/**
 * Holds the root plus eight child views, all final and set once by the constructor.
 */
public final class ProfileBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final ViewPager2 contentPager;
    /**
     * Kept so callers can show an error state in place of the content pager.
     */
    @NonNull
    public final ErrorView errorView;
    @NonNull
    public final ProfileHeaderView profileHeaderView;
    @NonNull
    public final SnackbarContainerView snackbarContainer;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final DoubleIconToolbar toolbar;
    /**
     * A second ConstraintLayout field, separate from rootView; it is declared last but passed
     * sixth to the constructor.
     */
    @NonNull
    public final ConstraintLayout profileRootLayout;

    /**
     * Parameter order differs from field order: profileRootLayout follows profileHeaderView here.
     * It shares its type with rootView, so swapping those two arguments compiles without
     * complaint.
     */
    public ProfileBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull AppBarLayout appBarLayout,
            @NonNull ViewPager2 contentPager,
            @NonNull ErrorView errorView,
            @NonNull ProfileHeaderView profileHeaderView,
            @NonNull ConstraintLayout profileRootLayout,
            @NonNull SnackbarContainerView snackbarContainer,
            @NonNull TabLayout tabLayout,
            @NonNull DoubleIconToolbar toolbar
    ) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.contentPager = contentPager;
        this.errorView = errorView;
        this.profileHeaderView = profileHeaderView;
        this.profileRootLayout = profileRootLayout;
        this.snackbarContainer = snackbarContainer;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
    }

    /**
     * Returns rootView, not profileRootLayout, so the root the ViewBinding contract hands out is
     * the first constructor argument.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
