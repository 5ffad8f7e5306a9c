/*
 * Finds and holds the views of a list row with edit and delete entries, two dividers and a label.
 * bind looks up each child of an already inflated root by resource id, in a fixed order. It builds
 * the binding only when all five views are found; otherwise it throws a NullPointerException
 * naming the first id that came back null.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import pl.obsalix.smaker.R;
import pl.obsalix.smaker.views.ListItemWithIcon;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ListItemWithIconBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ListItemWithIcon deleteItem;
    @NonNull
    public final ListItemWithIcon editItem;
    @NonNull
    public final View topDivider;
    @NonNull
    public final View bottomDivider;
    @NonNull
    public final TextView labelView;

    public ListItemWithIconBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull ListItemWithIcon deleteItem,
            @NonNull ListItemWithIcon editItem,
            @NonNull View topDivider,
            @NonNull View bottomDivider,
            @NonNull TextView labelView
    ) {
        this.rootLayout = rootLayout;
        this.deleteItem = deleteItem;
        this.editItem = editItem;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.labelView = labelView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    /**
     * Precondition: rootView must be a ConstraintLayout, and each id must resolve to the cast
     * type, or a ClassCastException is thrown instead of a binding.
     */
    @NonNull
    public static ListItemWithIconBinding bind(@NonNull View rootView) {
        int id;
        // Leaves the block with the id of the first missing view.
        missingId: {
            // id is assigned before each lookup so that, after a break, it still holds the id of
            // the view that was missing. For example, if both edit and label are absent, the block
            // breaks at edit and the message names R.id.edit.
            id = R.id.delete;
            // A null result passes through the cast unharmed; only a non-null view of another
            // class would make the cast throw.
            ListItemWithIcon deleteItem = (ListItemWithIcon) ViewBindings.findChildViewById(rootView, id);
            if (deleteItem == null) {
                break missingId;
            }

            id = R.id.edit;
            ListItemWithIcon editItem = (ListItemWithIcon) ViewBindings.findChildViewById(rootView, id);
            if (editItem == null) {
                break missingId;
            }

            id = R.id.hBar1;
            View topDivider = ViewBindings.findChildViewById(rootView, id);
            if (topDivider == null) {
                break missingId;
            }

            id = R.id.hBar2;
            View bottomDivider = ViewBindings.findChildViewById(rootView, id);
            if (bottomDivider == null) {
                break missingId;
            }

            id = R.id.label;
            TextView labelView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (labelView == null) {
                break missingId;
            }

            // Reached only when all five lookups returned non-null views; the root itself is cast
            // to ConstraintLayout here.
            return new ListItemWithIconBinding((ConstraintLayout) rootView, deleteItem, editItem,
                    topDivider, bottomDivider, labelView);
        }
        // getResourceName turns the numeric id into its full resource name for the message, and
        // throws Resources.NotFoundException if the id is unknown to these resources.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
