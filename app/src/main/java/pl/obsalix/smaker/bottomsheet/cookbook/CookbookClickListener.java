/*
 * Turns a click in the cookbook sheet into one of three responses picked by the action code set at
 * construction: 0 runs the bundle's edit callback on its cookbook and closes the sheet, and 1
 * opens a nested action sheet with the same sheet and bundle.
 */
package pl.obsalix.smaker.bottomsheet.cookbook;

import android.view.View;

import app.recipe.ocr.ActionBottomSheet;

public final class CookbookClickListener implements View.OnClickListener {

   public final CookbookBottomSheet sheet;
   public final CookbookOptionsBundle bundle;

   @Override
   public void onClick(View view) {
      switch (action) {
         case 0:
            bundle.getOnEditClick().invoke(bundle.getCookbook());
            sheet.dismissCurrent();
            return;
         case 1:
            sheet.showSheet(new ActionBottomSheet(new CookbookOptionsBinder(sheet, bundle), 13));
            return;
         // Any other code closes the sheet first and then launches the items load coroutine in its
         // scope.
         default:
            sheet.dismissCurrent();
            sheet.runInScope(new CookbookItemsLoadCoroutine(bundle, sheet));
      }
   }

   public final int action;

   /**
    * This two-argument form always uses action 0, the edit path.
    */
   public CookbookClickListener(final CookbookOptionsBundle bundle, final CookbookBottomSheet parent) {
      this.action = 0;
      this.bundle = bundle;
      this.sheet = parent;
   }

   public CookbookClickListener(final CookbookBottomSheet parent, final CookbookOptionsBundle cookbook, final int id) {
      this.action = id;
      this.sheet = parent;
      this.bundle = cookbook;
   }

}
