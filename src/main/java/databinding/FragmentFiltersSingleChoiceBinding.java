/*
 * View binding for fragment_filters_single_choice.xml: holds its root and the child views that
 * callers use.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FragmentFiltersSingleChoiceBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public FragmentFiltersSingleChoiceBinding(
            @NonNull ConstraintLayout rootView
    ) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFiltersSingleChoiceBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new FragmentFiltersSingleChoiceBinding((ConstraintLayout) rootView);
    }
}
