/*
 * Cookbook bottom sheet controller that adds no behaviour and only passes the coordinator layout
 * and activity to its base class.
 */
package pl.obsalix.smaker.bottomsheet.cookbook;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import pl.obsalix.smaker.MainActivity;
import pl.obsalix.smaker.bottomsheet.BottomSheetController;

public final class CookbookBottomSheet extends BottomSheetController {

	public CookbookBottomSheet(final CoordinatorLayout root, final MainActivity activity) {
		super(root, activity);
	}
}
