/*
 * View binding for view_calendar.xml: holds its root and the child views that callers use.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.kizitonwose.calendarview.CalendarView;

import pl.obsalix.smaker.R;

/**
 * Holds the root of a calendar view with its CalendarView and ShimmerFrameLayout loader. The
 * static bind method finds both children by id and builds the binding. If either is missing, it
 * throws a NullPointerException that names the missing id.
 */
public final class ViewCalendarBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final CalendarView calendarView;
    @NonNull
    public final ShimmerFrameLayout loader;

    /**
     * The two children have distinct types, so the compiler rejects swapped arguments.
     */
    public ViewCalendarBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull CalendarView calendarView,
            @NonNull ShimmerFrameLayout loader
    ) {
        this.rootView = rootView;
        this.calendarView = calendarView;
        this.loader = loader;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * calendarView is checked first, so if both children are missing only its id is reported. The
     * root is cast to ConstraintLayout, which throws ClassCastException for any other root type.
     */
    @NonNull
    public static ViewCalendarBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out of this block skips the return, and id still holds the id whose lookup came
        // back null.
        missingId: {
            id = R.id.calendarView;
            CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
            if (calendarView == null) {
                break missingId;
            }
            id = R.id.loader;
            ShimmerFrameLayout loader = ViewBindings.findChildViewById(rootView, id);
            if (loader == null) {
                break missingId;
            }

            // Reached only when both lookups succeeded.
            return new ViewCalendarBinding((ConstraintLayout) rootView, calendarView, loader);
        }
        // Example: with no loader in the layout, id equals R.id.loader here, and the thrown
        // message ends with that id's resource name.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
