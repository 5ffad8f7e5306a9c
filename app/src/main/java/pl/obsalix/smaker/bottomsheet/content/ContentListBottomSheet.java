/*
 * Bottom sheet controller that keeps the activity and a list of content. As soon as it is built,
 * it shows an action sheet driven by a ShoppingSync of kind 1 that is bound to this
 * controller.
 */
package pl.obsalix.smaker.bottomsheet.content;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.Deferred;

import pl.obsalix.backend.api.ApiResponse;
import pl.obsalix.smaker.MainActivity;
import pl.obsalix.smaker.bottomsheet.BottomSheetController;
import app.recipe.ocr.ActionBottomSheet;

public final class ContentListBottomSheet extends BottomSheetController {
    public final MainActivity activity2;
    public final ArrayList contentList;
    public List<? extends Deferred<? extends ApiResponse<?>>> recipesResAsync;

    public ContentListBottomSheet(MainActivity activity2, CoordinatorLayout coordinatorLayout, ArrayList contentList) {
        super(coordinatorLayout, activity2);
        this.activity2 = activity2;
        this.contentList = contentList;
        // showSheet runs last, so the activity and content list are already set when the action
        // receives this object. recipesResAsync is set later by AsyncPlannerItemsLambda.
        showSheet(new ActionBottomSheet(new ShoppingSync(this, 1), 11));
    }
}
