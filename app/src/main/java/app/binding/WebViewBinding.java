/*
 * View binding for fragment_settings.xml: holds its root and the child views that callers use.
 */
package app.binding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import pl.obsalix.smaker.views.DoubleIconToolbar;
import pl.obsalix.smaker.views.SavingView;

/**
 * Holds the root ConstraintLayout of a screen with a DoubleIconToolbar, a WebView, a SavingView
 * used as the loader and a CoordinatorLayout snackbar container. All of them come from the caller.
 */
public final class WebViewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final SavingView loader;
    /**
     * Typed as CoordinatorLayout, unlike the snackbarContainer fields of other bindings, which are
     * SnackbarContainerView. Code that expects the latter type cannot take this field.
     */
    @NonNull
    public final CoordinatorLayout snackbarContainer;
    @NonNull
    public final DoubleIconToolbar toolbar;
    @NonNull
    public final WebView webView;

    /**
     * Each parameter has a distinct type, so swapped arguments do not compile.
     */
    public WebViewBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull SavingView loader,
            @NonNull CoordinatorLayout snackbarContainer,
            @NonNull DoubleIconToolbar toolbar,
            @NonNull WebView webView
    ) {
        this.rootView = rootView;
        this.loader = loader;
        this.snackbarContainer = snackbarContainer;
        this.toolbar = toolbar;
        this.webView = webView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
