/*
 * View binding for fragment_cooking_planner_edit.xml: holds its root and the child views that
 * callers use.
 */
package databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.obsalix.smaker.R;
import pl.obsalix.smaker.views.ErrorView;
import pl.obsalix.smaker.views.DoubleIconToolbar;
import pl.obsalix.smaker.planner.calendar.PlannerCalendarView;
import pl.obsalix.smaker.views.BottomButtonsView;
import pl.obsalix.smaker.views.SavingView;

/**
 * Binds the planner edit screen: three spinners, a switch row, bottom buttons, a calendar, a
 * toolbar, error and saving views, a snack view, a notification checkbox and two spinner layouts.
 * bind checks all thirteen before construction.
 */
public final class FragmentCookingPlannerEditBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    /**
     * A standard Spinner; bind requires this type for the view with this id.
     */
    @NonNull
    public final Spinner reminderDaySpinner;
    @NonNull
    public final Spinner hourSpinner;
    @NonNull
    public final Spinner reminderHourSpinner;
    /**
     * Declared as a LinearLayout; a container of another type with this id makes bind throw a
     * ClassCastException.
     */
    @NonNull
    public final LinearLayout switchLayout;
    @NonNull
    public final BottomButtonsView buttonsLayout;
    /**
     * A PlannerCalendarView; the view with this id must be of this type.
     */
    @NonNull
    public final PlannerCalendarView cookingPlannerEditCalendarView;
    @NonNull
    public final DoubleIconToolbar topMenuPlannerEdit;
    /**
     * An ErrorView; a view with this id of another type fails in bind.
     */
    @NonNull
    public final ErrorView includeErrorView;
    /**
     * Typed as plain View; only the id is checked.
     */
    @NonNull
    public final View snackView;
    /**
     * Declared as a CheckBox even though its name says switch. A Switch widget with this id does
     * not satisfy the binding, because Switch is not a subclass of CheckBox.
     */
    @NonNull
    public final CheckBox notificationSwitch;
    /**
     * Typed as plain View and used with its name exactly as declared.
     */
    @NonNull
    public final View spinnerListLayoutFiked;
    /**
     * Typed as plain View, like spinnerListLayoutFiked.
     */
    @NonNull
    public final View spinnerLayoutFiked;
    @NonNull
    public final SavingView savingView;

    /**
     * Stores the thirteen child views and the root as given. The order of its parameters matches
     * the lookup order in bind.
     */
    public FragmentCookingPlannerEditBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull Spinner reminderDaySpinner,
            @NonNull Spinner hourSpinner,
            @NonNull Spinner reminderHourSpinner,
            @NonNull LinearLayout switchLayout,
            @NonNull BottomButtonsView buttonsLayout,
            @NonNull PlannerCalendarView cookingPlannerEditCalendarView,
            @NonNull DoubleIconToolbar topMenuPlannerEdit,
            @NonNull ErrorView includeErrorView,
            @NonNull View snackView,
            @NonNull CheckBox notificationSwitch,
            @NonNull View spinnerListLayoutFiked,
            @NonNull View spinnerLayoutFiked,
            @NonNull SavingView savingView
    ) {
        this.rootView = rootView;
        this.reminderDaySpinner = reminderDaySpinner;
        this.hourSpinner = hourSpinner;
        this.reminderHourSpinner = reminderHourSpinner;
        this.switchLayout = switchLayout;
        this.buttonsLayout = buttonsLayout;
        this.cookingPlannerEditCalendarView = cookingPlannerEditCalendarView;
        this.topMenuPlannerEdit = topMenuPlannerEdit;
        this.includeErrorView = includeErrorView;
        this.snackView = snackView;
        this.notificationSwitch = notificationSwitch;
        this.spinnerListLayoutFiked = spinnerListLayoutFiked;
        this.spinnerLayoutFiked = spinnerLayoutFiked;
        this.savingView = savingView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCookingPlannerEditBinding bind(@NonNull View rootView) {
        int id;
        // Runs thirteen lookups in field order, from reminderDaySpinner to savingView. For
        // example, if notificationSwitch is missing, the first nine views are found, id is
        // R.id.notificationSwitch at the break, and spinnerListLayoutFiked, spinnerLayoutFiked and
        // savingView are not looked up.
        missingId: {
            id = R.id.reminderDaySpinner;
            // findChildViewById is generic; a view with this id that is not a Spinner throws a
            // ClassCastException here rather than breaking out.
            Spinner reminderDaySpinner = ViewBindings.findChildViewById(rootView, id);
            if (reminderDaySpinner == null) {
                break missingId;
            }

            id = R.id.hourSpinner;
            Spinner hourSpinner = ViewBindings.findChildViewById(rootView, id);
            if (hourSpinner == null) {
                break missingId;
            }

            id = R.id.reminderHourSpinner;
            Spinner reminderHourSpinner = ViewBindings.findChildViewById(rootView, id);
            if (reminderHourSpinner == null) {
                break missingId;
            }

            id = R.id.switchLayout;
            LinearLayout switchLayout = ViewBindings.findChildViewById(rootView, id);
            if (switchLayout == null) {
                break missingId;
            }

            id = R.id.buttonsLayout;
            // A view with this id of a type other than BottomButtonsView fails at this assignment.
            BottomButtonsView buttonsLayout = ViewBindings.findChildViewById(rootView, id);
            if (buttonsLayout == null) {
                break missingId;
            }

            id = R.id.cookingPlannerEditCalendarView;
            // A view with this id of a type other than PlannerCalendarView fails at this
            // assignment.
            PlannerCalendarView cookingPlannerEditCalendarView = ViewBindings.findChildViewById(rootView, id);
            if (cookingPlannerEditCalendarView == null) {
                break missingId;
            }

            id = R.id.topMenuPlannerEdit;
            DoubleIconToolbar topMenuPlannerEdit = ViewBindings.findChildViewById(rootView, id);
            if (topMenuPlannerEdit == null) {
                break missingId;
            }

            id = R.id.includeErrorView;
            ErrorView includeErrorView = ViewBindings.findChildViewById(rootView, id);
            if (includeErrorView == null) {
                break missingId;
            }

            id = R.id.snackView;
            View snackView = ViewBindings.findChildViewById(rootView, id);
            if (snackView == null) {
                break missingId;
            }

            id = R.id.notificationSwitch;
            // A CheckBox lookup; a view with this id that is not a CheckBox throws here.
            CheckBox notificationSwitch = ViewBindings.findChildViewById(rootView, id);
            if (notificationSwitch == null) {
                break missingId;
            }

            id = R.id.spinnerListLayoutFiked;
            View spinnerListLayoutFiked = ViewBindings.findChildViewById(rootView, id);
            if (spinnerListLayoutFiked == null) {
                break missingId;
            }

            id = R.id.spinnerLayoutFiked;
            View spinnerLayoutFiked = ViewBindings.findChildViewById(rootView, id);
            if (spinnerLayoutFiked == null) {
                break missingId;
            }

            id = R.id.savingView;
            SavingView savingView = ViewBindings.findChildViewById(rootView, id);
            if (savingView == null) {
                break missingId;
            }

            // Reached only after all thirteen lookups succeed. It requires the layout root to be a
            // ConstraintLayout.
            return new FragmentCookingPlannerEditBinding((ConstraintLayout) rootView, reminderDaySpinner, hourSpinner, reminderHourSpinner, switchLayout, buttonsLayout, cookingPlannerEditCalendarView, topMenuPlannerEdit, includeErrorView, snackView, notificationSwitch, spinnerListLayoutFiked, spinnerLayoutFiked, savingView);
        }
        // Converts the id of the first missing view into its resource name for the exception
        // message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
