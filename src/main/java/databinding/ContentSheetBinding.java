/*
 * View binding for content_sheet.xml: holds its root and the child views that callers use.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ContentSheetBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final View shareOption;
    @NonNull
    public final View shoppingListOption;
    @NonNull
    public final View cookbookOption;
    @NonNull
    public final View shoppingListDivider;
    @NonNull
    public final View cookbookDivider;

    public ContentSheetBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull View shareOption,
            @NonNull View shoppingListOption,
            @NonNull View cookbookOption,
            @NonNull View shoppingListDivider,
            @NonNull View cookbookDivider
    ) {
        this.rootView = rootView;
        this.shareOption = shareOption;
        this.shoppingListOption = shoppingListOption;
        this.cookbookOption = cookbookOption;
        this.shoppingListDivider = shoppingListDivider;
        this.cookbookDivider = cookbookDivider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
