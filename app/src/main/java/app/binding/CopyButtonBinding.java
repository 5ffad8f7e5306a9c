/*
 * View binding for copy_button.xml: holds its root and the child views that callers use.
 */
package app.binding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import pl.obsalix.smaker.views.DoubleIconToolbar;

/**
 * Groups a ConstraintLayout root with a button, a list and a toolbar. There is no bind or inflate,
 * so callers must find the views themselves and pass them to the constructor.
 */
public final class CopyButtonBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final Button copyButton;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final DoubleIconToolbar toolbar;

    /**
     * Only assigns the fields; nothing checks that the views are non-null or that they sit under
     * rootView.
     */
    public CopyButtonBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull Button copyButton,
            @NonNull RecyclerView recyclerView,
            @NonNull DoubleIconToolbar toolbar
    ) {
        this.rootView = rootView;
        this.copyButton = copyButton;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
