/*
 * Handles a report option click: mode 0 closes the sheet and launches a share coroutine in its
 * scope, while every other mode only closes the sheet.
 */
package pl.obsalix.smaker.bottomsheet.report;

import android.view.View;

public final class ReportOptionClickListener implements View.OnClickListener {

   public final ReportBottomSheet sheet;

   @Override
   public void onClick(View view) {
      switch (mode) {
         case 0:
            sheet.dismissCurrent();
            sheet.runInScope((scope, continuation) -> ShareReportLinkLambdaKt.shareReportLink(sheet, continuation));
            return;
         default:
            sheet.dismissCurrent();
      }
   }

   public final int mode;

   public ReportOptionClickListener(final ReportBottomSheet sheet, final int mode) {
      this.mode = mode;
      this.sheet = sheet;
   }
}
