/*
 * One binding class reused for a calendar day cell, a week header and further layouts, all stored
 * in the same three generic view slots. The bind methods take an already inflated view, null-check
 * the b_2.h result for each required ID in a fixed order, and throw naming the first that fails.
 * Some IDs are only checked and then dropped. The stored variant chooses the class getRoot casts
 * rootView to, so every constructor call must pass a variant that matches the real root.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import pl.obsalix.smaker.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class CalendarDayBinding implements ViewBinding {
    // Layout this binding was created for; getRoot() casts the root by it.
    public final int variant;
    public final ViewGroup rootView;
    public final View startView;
    public final View labelView;
    public final View endView;

    /**
     * Overload resolution picks this constructor only when the root is not statically a
     * ConstraintLayout. When a ConstraintLayout root comes with a TextView last view, Java prefers
     * the more specific constructor further down.
     */
    public CalendarDayBinding(final ViewGroup rootView, final View startView, final View labelView, final TextView endView, final int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.startView = startView;
        this.labelView = labelView;
        this.endView = endView;
    }
    
    /**
     * Requires calendarDayText, circle and dot in that order and records variant 0. The call
     * resolves to the all-View ConstraintLayout constructor, because dot is not a TextView.
     */
    public static CalendarDayBinding bindCalendarDay(final View view) {
        // id trails the checks, so the exception names the first failing ID. For example, if the
        // text passes but circle returns null, the message carries circle's resource name.
        int id = R.id.calendarDayText;
        final TextView textView = (TextView)ViewBindings.findChildViewById(view, R.id.calendarDayText);
        if (textView != null) {
            id = R.id.circle;
            final ImageView imageView = (ImageView)ViewBindings.findChildViewById(view, R.id.circle);
            if (imageView != null) {
                id = R.id.dot;
                final ImageView imageView2 = (ImageView)ViewBindings.findChildViewById(view, R.id.dot);
                if (imageView2 != null) {
                    // Through that constructor, labelView gets the day text, startView the circle
                    // and endView the dot.
                    return new CalendarDayBinding((ConstraintLayout)view, textView, imageView, imageView2, 0);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
    
    /**
     * Both arrows and the header text are kept. The remaining IDs, from friday to wednesday in
     * alphabetical order, are only checked for presence and then discarded.
     */
    public static CalendarDayBinding bindCalendarWeek(final View view) {
        int id = R.id.arrowLeft;
        final Button button = (Button)ViewBindings.findChildViewById(view, R.id.arrowLeft);
        if (button != null) {
            id = R.id.arrowRight;
            final Button button2 = (Button)ViewBindings.findChildViewById(view, R.id.arrowRight);
            if (button2 != null) {
                id = R.id.friday;
                if (((TextView)ViewBindings.findChildViewById(view, R.id.friday)) != null) {
                    id = R.id.headerTextView;
                    final TextView textView = (TextView)ViewBindings.findChildViewById(view, R.id.headerTextView);
                    if (textView != null) {
                        id = R.id.monday;
                        if (((TextView)ViewBindings.findChildViewById(view, R.id.monday)) != null) {
                            id = R.id.saturday;
                            if (((TextView)ViewBindings.findChildViewById(view, R.id.saturday)) != null) {
                                id = R.id.sunday;
                                if (((TextView)ViewBindings.findChildViewById(view, R.id.sunday)) != null) {
                                    id = R.id.thursday;
                                    if (((TextView)ViewBindings.findChildViewById(view, R.id.thursday)) != null) {
                                        id = R.id.tuesday;
                                        if (((TextView)ViewBindings.findChildViewById(view, R.id.tuesday)) != null) {
                                            id = R.id.wednesday;
                                            if (((TextView)ViewBindings.findChildViewById(view, R.id.wednesday)) != null) {
                                                // Resolves to the ConstraintLayout and TextView
                                                // constructor: startView is arrowLeft, endView is
                                                // arrowRight and labelView is the header. getRoot
                                                // casts variant 1 to ConstraintLayout.
                                                return new CalendarDayBinding((ConstraintLayout)view, button, button2, textView, 1);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
    
    @Override
    public View getRoot() {
        // Variant 4 expects a LinearLayout, and 12 and 13 expect a FrameLayout. Every other value,
        // unknown ones included, expects a ConstraintLayout. A FrameLayout root built through the
        // FrameLayout constructor with any other variant therefore throws ClassCastException here.
        switch (this.variant) {
            case 0:
                return (ConstraintLayout)this.rootView;
            case 1:
                return (ConstraintLayout)this.rootView;
            case 2:
                return (ConstraintLayout)this.rootView;
            case 3:
                return (ConstraintLayout)this.rootView;
            case 4:
                return (LinearLayout)this.rootView;
            case 5:
                return (ConstraintLayout)this.rootView;
            case 6:
                return (ConstraintLayout)this.rootView;
            case 7:
                return (ConstraintLayout)this.rootView;
            case 8:
                return (ConstraintLayout)this.rootView;
            case 9:
                return (ConstraintLayout)this.rootView;
            case 10:
                return (ConstraintLayout)this.rootView;
            case 11:
                return (ConstraintLayout)this.rootView;
            case 12:
                return (FrameLayout)this.rootView;
            case 13:
                return (FrameLayout)this.rootView;
            default:
                return (ConstraintLayout)this.rootView;
        }
    }

    /**
     * Constructor for FrameLayout roots. The third argument, view, is not stored.
     */
    public CalendarDayBinding(final FrameLayout rootView, final FrameLayout labelView, final View view, final ViewGroup startView, final View endView, final int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.labelView = labelView;
        this.startView = startView;
        this.endView = endView;
    }

    /**
     * The all-View constructor for ConstraintLayout roots. Argument order is label, start, end,
     * which differs from the constructor below.
     */
    public CalendarDayBinding(final ConstraintLayout rootView, final View labelView, final View startView, final View endView, final int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.labelView = labelView;
        this.startView = startView;
        this.endView = endView;
    }

    /**
     * Same shape as the first constructor, but more specific. Java chooses it whenever the root is
     * a ConstraintLayout and the last view is a TextView, as in bindCalendarWeek.
     */
    public CalendarDayBinding(final ConstraintLayout rootView, final View startView, final View endView, final TextView labelView, final int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.startView = startView;
        this.endView = endView;
        this.labelView = labelView;
    }

    /**
     * Fixed variant 8. The layout argument is not stored.
     */
    public CalendarDayBinding(final ConstraintLayout rootView, final TextView labelView, final TextView startView, final ConstraintLayout layout, final Button endView) {
        this.variant = 8;
        this.rootView = rootView;
        this.labelView = labelView;
        this.startView = startView;
        this.endView = endView;
    }
}
