/*
 * Binding for activity_main: the coordinator that holds snackbars and bottom sheets, the main
 * toolbar, the container of the tabs' navigation hosts, the bottom navigation and the fullscreen
 * container.
 */
package pl.obsalix.smaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import pl.obsalix.smaker.R;
import pl.obsalix.smaker.fullscreen.FullscreenContainerView;
import pl.obsalix.smaker.navigation.SmakerBottomNavigation;
import pl.obsalix.smaker.views.MainToolbarView;

/**
 * Built only through inflate, since the constructor is private. Each field keeps the view found at
 * inflate time and is not looked up again.
 */
public final class ActivityMainBinding implements ViewBinding {
    /**
     * The layout's root view, which getRoot also returns.
     */
    public final CoordinatorLayout coordinatorLayout;
    public final MainToolbarView toolbar;
    public final FrameLayout navHostContainer;
    public final SmakerBottomNavigation bottomNavigation;
    public final FullscreenContainerView fullscreenContainer;

    /**
     * Stores the looked-up views as given, with no null checks.
     */
    private ActivityMainBinding(CoordinatorLayout coordinatorLayout, MainToolbarView toolbar, FrameLayout navHostContainer,
            SmakerBottomNavigation bottomNavigation, FullscreenContainerView fullscreenContainer) {
        this.coordinatorLayout = coordinatorLayout;
        this.toolbar = toolbar;
        this.navHostContainer = navHostContainer;
        this.bottomNavigation = bottomNavigation;
        this.fullscreenContainer = fullscreenContainer;
    }

    /**
     * Inflates activity_main with no parent and without attaching, so the caller must set the
     * returned root as content itself. The root is cast to CoordinatorLayout, so a layout with
     * another root type throws ClassCastException here. Each child is found with findViewById,
     * which returns null when the id is absent, and that null is stored as it is.
     */
    public static ActivityMainBinding inflate(LayoutInflater layoutInflater) {
        View root = layoutInflater.inflate(R.layout.activity_main, null, false);
        return new ActivityMainBinding((CoordinatorLayout) root, root.findViewById(R.id.toolbar),
                root.findViewById(R.id.navHostContainer), root.findViewById(R.id.bottomNavigation),
                root.findViewById(R.id.fullscreenContainer));
    }

    /**
     * Returns the same coordinator that inflate stored.
     */
    @Override
    public CoordinatorLayout getRoot() {
        return coordinatorLayout;
    }
}
