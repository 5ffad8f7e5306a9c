/*
 * View binding for agreements.xml: holds its root and the child views that callers use.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class AgreementsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final View description;
    @NonNull
    public final View arrow;

    public AgreementsBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull View description,
            @NonNull View arrow
    ) {
        this.rootView = rootView;
        this.description = description;
        this.arrow = arrow;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
