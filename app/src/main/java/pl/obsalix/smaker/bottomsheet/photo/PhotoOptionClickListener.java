/*
 * Turns a photo option click into an action chosen by the index fixed at construction: 0 opens the
 * camera picker and 1 the gallery picker, both after closing the sheet.
 */
package pl.obsalix.smaker.bottomsheet.photo;

import android.view.View;

public final class PhotoOptionClickListener implements View.OnClickListener {

   public final PhotoBottomSheet sheet;

   @Override
   public void onClick(View view) {
      switch (i) {
         case 0:
            sheet.dismissCurrent();
            sheet.launchPicker(PhotoSource.CAMERA, sheet.getFragment());
            return;
         case 1:
            sheet.dismissCurrent();
            sheet.launchPicker(PhotoSource.GALLERY, sheet.getFragment());
            return;
         // Any other index launches the fetch coroutine first and dismisses afterwards.
         default:
            sheet.runInScope(new PhotoFetchCoroutine(sheet));
            sheet.dismissCurrent();
      }
   }

   public final int i;

   public PhotoOptionClickListener(final PhotoBottomSheet sheet, final int i) {
      this.i = i;
      this.sheet = sheet;
   }
}
