/*
 * View binding for shopping_edit.xml: holds its root and the child views that callers use.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import pl.obsalix.smaker.R;
import pl.obsalix.smaker.views.DoubleIconToolbar;
import pl.obsalix.smaker.views.EditTextWithButton;
import pl.obsalix.smaker.views.ErrorView;
import pl.obsalix.smaker.views.SavingView;
import pl.obsalix.smaker.views.snackbar.SnackbarContainerView;

/**
 * Holds the root ConstraintLayout of the shopping edit layout and references to its child views,
 * so callers reach them without searching the tree. The caller passes eight views to the
 * constructor. The constructor fills the rest during construction: most by looking their ids up
 * under the root with findViewById, and itemsContainer by reusing the list that was passed in. All
 * fields are final and those lookups run only once, so the fields reflect the tree as it stands
 * when the binding is built.
 */
public final class ShoppingEditBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final EditTextWithButton editTextWithButton;
    @NonNull
    public final ErrorView errorView;
    @NonNull
    public final RecyclerView listShopping;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final SavingView savingView;
    @NonNull
    public final SnackbarContainerView snackbarContainer;
    @NonNull
    public final DoubleIconToolbar toolbar;
    @NonNull
    public final ProgressBar progress;
    @NonNull
    public final View headerView;
    @NonNull
    public final View rootContainer;
    @NonNull
    public final ViewGroup itemsContainer;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final View input;
    @NonNull
    public final View addNew;
    @NonNull
    public final View loader;
    @NonNull
    public final SnackbarContainerView error;

    public ShoppingEditBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull EditTextWithButton editTextWithButton,
            @NonNull ErrorView errorView,
            @NonNull RecyclerView listShopping,
            @NonNull ProgressBar progressBar,
            @NonNull SavingView savingView,
            @NonNull SnackbarContainerView snackbarContainer,
            @NonNull DoubleIconToolbar toolbar
    ) {
        this.rootView = rootView;
        this.editTextWithButton = editTextWithButton;
        this.errorView = errorView;
        this.listShopping = listShopping;
        this.progressBar = progressBar;
        this.savingView = savingView;
        this.snackbarContainer = snackbarContainer;
        this.toolbar = toolbar;
        // Each findViewById here searches the root's subtree once for the given id. A view added
        // under that id after construction never reaches these final fields.
        this.progress = rootView.findViewById(R.id.progress);
        this.headerView = rootView.findViewById(R.id.headerView);
        this.rootContainer = rootView.findViewById(R.id.rootContainer);
        // itemsContainer and listShopping are two names for the same RecyclerView object, so a
        // change made through one is seen through the other. The recyclerView field, by contrast,
        // comes from its own id lookup below.
        this.itemsContainer = listShopping;
        this.recyclerView = rootView.findViewById(R.id.recyclerView);
        this.input = rootView.findViewById(R.id.input);
        this.addNew = rootView.findViewById(R.id.addNew);
        this.loader = rootView.findViewById(R.id.loader);
        this.error = rootView.findViewById(R.id.error);
    }

    /**
     * Returns the ConstraintLayout given to the constructor, with that narrower type, so callers
     * that need layout-specific calls can skip a cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
