/*
 * View binding for single_choice.xml: holds its root and the child views that callers use.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import pl.obsalix.smaker.views.DoubleIconToolbar;

public final class SingleChoiceBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final RecyclerView singleChoiceList;
    @NonNull
    public final DoubleIconToolbar toolbar;

    public SingleChoiceBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull RecyclerView singleChoiceList,
            @NonNull DoubleIconToolbar toolbar
    ) {
        this.rootView = rootView;
        this.singleChoiceList = singleChoiceList;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
