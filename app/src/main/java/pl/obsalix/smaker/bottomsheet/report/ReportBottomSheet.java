/*
 * Report bottom sheet controller whose constructor stores the activity and report bundle and then
 * immediately shows an action sheet.
 */
package pl.obsalix.smaker.bottomsheet.report;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.recipe.ocr.ActionBottomSheet;

import pl.obsalix.smaker.MainActivity;
import pl.obsalix.smaker.bottomsheet.BottomSheetController;
import pl.obsalix.smaker.bottomsheet.content.ContentActionHandler;

public final class ReportBottomSheet extends BottomSheetController {

   public final MainActivity activity;
   public final ReportDialogBundle listener;

   public ReportBottomSheet(final MainActivity activity, final CoordinatorLayout root, final ReportDialogBundle listener) {
      super(root, activity);
      this.activity = activity;
      this.listener = listener;
      // Called after both fields are assigned, so the handler built around this sheet sees them
      // already set.
      this.showSheet(new ActionBottomSheet(new ContentActionHandler(this, 3), (char) 0));
   }
}
