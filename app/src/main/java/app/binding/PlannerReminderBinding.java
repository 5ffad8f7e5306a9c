/*
 * View binding for planner_reminder.xml: holds its root and the child views that callers use.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class PlannerReminderBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public PlannerReminderBinding(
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
