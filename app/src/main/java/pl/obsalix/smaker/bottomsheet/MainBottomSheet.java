/*
 * Bottom sheet controller for the main activity that adds nothing of its own. All behaviour comes
 * from BottomSheetController, which is given the coordinator layout and the activity.
 */
package pl.obsalix.smaker.bottomsheet;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import pl.obsalix.smaker.MainActivity;

public final class MainBottomSheet extends BottomSheetController {
    public MainBottomSheet(CoordinatorLayout coordinatorLayout, MainActivity activity) {
        super(coordinatorLayout, activity);
    }
}
