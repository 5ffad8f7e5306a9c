/*
 * View binding for fragment_cookbooks.xml: holds its root and the child views that callers use.
 */
package bindings;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import pl.obsalix.smaker.views.ErrorView;

public final class CookbookRemoveBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ErrorView errorView;
    @NonNull
    public final View coordinatorLayout;
    @NonNull
    public final View loadingLayout;
    @NonNull
    public final View notLoggedUserWarning;
    @NonNull
    public final TextView labelView;
    @NonNull
    public final View editItem;
    @NonNull
    public final View deleteItem;
    @NonNull
    public final View okButton;

    public CookbookRemoveBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull RecyclerView recyclerView,
            @NonNull ErrorView errorView,
            @NonNull View coordinatorLayout,
            @NonNull View loadingLayout,
            @NonNull View notLoggedUserWarning,
            @NonNull TextView labelView,
            @NonNull View editItem,
            @NonNull View deleteItem,
            @NonNull View okButton
    ) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.errorView = errorView;
        this.coordinatorLayout = coordinatorLayout;
        this.loadingLayout = loadingLayout;
        this.notLoggedUserWarning = notLoggedUserWarning;
        this.labelView = labelView;
        this.editItem = editItem;
        this.deleteItem = deleteItem;
        this.okButton = okButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
