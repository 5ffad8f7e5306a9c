/*
 * View binding for dialog_save_to.xml, the save-to sheet: the share, shopping-list and cookbook
 * options and the dividers between them.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.obsalix.smaker.R;

/**
 * Holds the sheet's root and its five child views in final fields that are set once by the
 * constructor. The bind method builds an instance from a view tree that is already inflated.
 */
public final class ContentSheetBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final TextView shareOption;
    @NonNull
    public final View shoppingListDivider;
    @NonNull
    public final TextView shoppingListOption;
    @NonNull
    public final View cookbookDivider;
    @NonNull
    public final TextView cookbookOption;

    /**
     * Stores each reference exactly as given and checks nothing. The bind method below is the
     * caller that first confirms every view exists.
     */
    public ContentSheetBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView shareOption,
            @NonNull View shoppingListDivider,
            @NonNull TextView shoppingListOption,
            @NonNull View cookbookDivider,
            @NonNull TextView cookbookOption
    ) {
        this.rootView = rootView;
        this.shareOption = shareOption;
        this.shoppingListDivider = shoppingListDivider;
        this.shoppingListOption = shoppingListOption;
        this.cookbookDivider = cookbookDivider;
        this.cookbookOption = cookbookOption;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same LinearLayout that was passed in, so callers can place the whole sheet
        // in a dialog or window.
        return rootView;
    }

    @NonNull
    public static ContentSheetBinding bind(@NonNull View rootView) {
        // Holds the id currently being looked up. After a break it still holds the id of the view
        // that was not found, and the error message below uses it.
        int id;
        // The lookups run in a fixed order: share option, shopping-list divider, shopping-list
        // option, cookbook divider, cookbook option. The first null jumps past the return to the
        // throw, so the views after it are never looked up.
        missingId: {
            id = R.id.shareOption;
            // findChildViewById is generic, so a view that has this id but is not a TextView fails
            // here with a ClassCastException rather than a null.
            TextView shareOption = ViewBindings.findChildViewById(rootView, id);
            if (shareOption == null) {
                break missingId;
            }

            id = R.id.shoppingListDivider;
            View shoppingListDivider = ViewBindings.findChildViewById(rootView, id);
            if (shoppingListDivider == null) {
                break missingId;
            }

            id = R.id.shoppingListOption;
            TextView shoppingListOption = ViewBindings.findChildViewById(rootView, id);
            if (shoppingListOption == null) {
                break missingId;
            }

            id = R.id.cookbookDivider;
            View cookbookDivider = ViewBindings.findChildViewById(rootView, id);
            if (cookbookDivider == null) {
                break missingId;
            }

            id = R.id.cookbookOption;
            TextView cookbookOption = ViewBindings.findChildViewById(rootView, id);
            if (cookbookOption == null) {
                break missingId;
            }

            // The layout's root must be a LinearLayout; any other root type makes this cast throw
            // a ClassCastException.
            return new ContentSheetBinding((LinearLayout) rootView, shareOption, shoppingListDivider, shoppingListOption, cookbookDivider, cookbookOption);
        }
        // Turns the int id into its resource name. For example, a missing cookbook option gives a
        // message ending in a name of the form package:id/cookbookOption.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
