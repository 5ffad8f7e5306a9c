/*
 * View binding for view_filters.xml: holds its root and the child views that callers use.
 */
package pl.obsalix.smaker.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.obsalix.smaker.R;

/**
 * Only bind and the public constructor create it, so the caller must already hold an inflated
 * view_filters. text and counter are typed as TextView and counterCardView as CardView, while the
 * other children are plain View.
 */
public final class ViewFiltersBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final View filtersLayout;
    @NonNull
    public final TextView text;
    @NonNull
    public final TextView counter;
    @NonNull
    public final CardView counterCardView;
    @NonNull
    public final View clearBtn;
    @NonNull
    public final View searchContainer;

    /**
     * Stores the seven views as given, with no checks. The argument order matches the field order.
     */
    public ViewFiltersBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull View filtersLayout,
            @NonNull TextView text,
            @NonNull TextView counter,
            @NonNull CardView counterCardView,
            @NonNull View clearBtn,
            @NonNull View searchContainer
    ) {
        this.rootView = rootView;
        this.filtersLayout = filtersLayout;
        this.text = text;
        this.counter = counter;
        this.counterCardView = counterCardView;
        this.clearBtn = clearBtn;
        this.searchContainer = searchContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Looks up the six children in a fixed order: filtersLayout, text, counter, counterCardView,
     * clearBtn, searchContainer. The first lookup that finds nothing breaks out of the labelled
     * block with id still set to that child's id, and later children are not searched. For
     * example, if counter and clearBtn are both absent, the message names counter.
     */
    @NonNull
    public static ViewFiltersBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.filtersLayout;
            View filtersLayout = ViewBindings.findChildViewById(rootView, id);
            if (filtersLayout == null) {
                break missingId;
            }

            id = R.id.text;
            TextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            id = R.id.counter;
            TextView counter = ViewBindings.findChildViewById(rootView, id);
            if (counter == null) {
                break missingId;
            }

            id = R.id.counterCardView;
            // The result is cast to the declared type on assignment, so a view with this id that
            // is not a CardView throws ClassCastException instead of giving the missing-view
            // message.
            CardView counterCardView = ViewBindings.findChildViewById(rootView, id);
            if (counterCardView == null) {
                break missingId;
            }

            id = R.id.clearBtn;
            View clearBtn = ViewBindings.findChildViewById(rootView, id);
            if (clearBtn == null) {
                break missingId;
            }

            id = R.id.searchContainer;
            View searchContainer = ViewBindings.findChildViewById(rootView, id);
            if (searchContainer == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new ViewFiltersBinding((ConstraintLayout) rootView, filtersLayout, text, counter, counterCardView, clearBtn, searchContainer);
        }
        // Reached only through a break, so id holds the first child that was absent.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
