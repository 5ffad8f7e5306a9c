/*
 * View binding for fragment_date_picker.xml: holds its root and the child views that callers use.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.obsalix.smaker.R;
import pl.obsalix.smaker.planner.calendar.PlannerCalendarView;
import pl.obsalix.smaker.views.BottomButtonsView;
import pl.obsalix.smaker.views.DoubleIconToolbar;

/**
 * Binds a ConstraintLayout root to a toolbar, a calendar and bottom buttons. inflate builds the
 * view tree from R.layout.fragment_date_picker and then passes it through bind, which checks that
 * every child exists.
 */
public final class FragmentDatePickerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final DoubleIconToolbar toolbar;
    @NonNull
    public final PlannerCalendarView plannerCalendar;
    @NonNull
    public final BottomButtonsView bottomButtons;

    public FragmentDatePickerBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull DoubleIconToolbar toolbar,
            @NonNull PlannerCalendarView plannerCalendar,
            @NonNull BottomButtonsView bottomButtons
    ) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.plannerCalendar = plannerCalendar;
        this.bottomButtons = bottomButtons;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
        // A shortcut with no parent and no attaching, so the root gets no layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDatePickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater create layout params for the root, while false keeps
        // the inflater from adding it; attaching is done separately below.
        View root = inflater.inflate(R.layout.fragment_date_picker, parent, false);
        // When attachToParent is true, parent must not be null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding happens after any attach, so if a child is missing the exception is thrown with
        // the root already added to parent.
        return bind(root);
    }

    @NonNull
    public static FragmentDatePickerBinding bind(@NonNull View rootView) {
        int id;
        // Looks up toolbar, plannerCalendar and bottomButtons in that order and leaves the block
        // at the first one that is missing.
        missingId: {
            id = R.id.toolbar;
            DoubleIconToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.plannerCalendar;
            PlannerCalendarView plannerCalendar = ViewBindings.findChildViewById(rootView, id);
            if (plannerCalendar == null) {
                break missingId;
            }

            id = R.id.bottomButtons;
            BottomButtonsView bottomButtons = ViewBindings.findChildViewById(rootView, id);
            if (bottomButtons == null) {
                break missingId;
            }

            return new FragmentDatePickerBinding((ConstraintLayout) rootView, toolbar, plannerCalendar, bottomButtons);
        }
        // Runs only after a break; id holds the first missing child, which is converted to its
        // resource name for the message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
