/*
 * View binding for home.xml: holds its root and the child views that callers use.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import pl.obsalix.smaker.views.ErrorView;

public final class HomeBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final View header;
    @NonNull
    public final ErrorView progressLoader;
    @NonNull
    public final View savingView;
    @NonNull
    public final View headerView;
    @NonNull
    public final View toolbar;
    @NonNull
    public final View rootContainer;
    @NonNull
    public final View itemsContainer;

    public HomeBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull View header,
            @NonNull ErrorView progressLoader,
            @NonNull View savingView,
            @NonNull View headerView,
            @NonNull View toolbar,
            @NonNull View rootContainer,
            @NonNull View itemsContainer
    ) {
        this.rootView = rootView;
        this.header = header;
        this.progressLoader = progressLoader;
        this.savingView = savingView;
        this.headerView = headerView;
        this.toolbar = toolbar;
        this.rootContainer = rootContainer;
        this.itemsContainer = itemsContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
