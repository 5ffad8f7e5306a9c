/*
 * View binding for empty_ad_unit_wrap.xml: holds its root and the child views that callers use.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class EmptyAdUnitWrapBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public EmptyAdUnitWrapBinding(
            @NonNull ConstraintLayout rootView
    ) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
