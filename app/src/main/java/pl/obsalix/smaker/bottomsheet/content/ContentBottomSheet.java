/*
 * Content bottom sheet controller that only passes the coordinator layout and activity on to
 * BottomSheetController. ContentBottomSheetClickListener drives it through dismissCurrent,
 * showSheet and runInScope.
 */
package pl.obsalix.smaker.bottomsheet.content;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import pl.obsalix.smaker.MainActivity;
import pl.obsalix.smaker.bottomsheet.BottomSheetController;

public final class ContentBottomSheet extends BottomSheetController {
    public ContentBottomSheet(CoordinatorLayout coordinatorLayout, MainActivity activity) {
        super(coordinatorLayout, activity);
    }
}
