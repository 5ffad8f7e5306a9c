/*
 * Click listener for a content sheet option, with kind choosing the action. Kind 0 hands the
 * option's item to its selection callback and closes the current sheet. Kind 1 opens an action
 * sheet bound to this sheet and option. Any other kind closes the sheet and starts a recipe
 * preview fetch in the sheet's scope.
 */
package pl.obsalix.smaker.bottomsheet.content;

import android.view.View;

import app.recipe.ocr.ActionBottomSheet;

public final class ContentBottomSheetClickListener implements View.OnClickListener {
    public final int kind;
    public final ContentBottomSheet sheet;
    public final RecipeOptionsBundle content;

    /**
     * The two-argument constructor always sets kind 0. Its parameter order is the reverse of the
     * three-argument form.
     */
    public ContentBottomSheetClickListener(RecipeOptionsBundle contentSheetOption, ContentBottomSheet contentBottomSheet) {
        this.kind = 0;
        this.content = contentSheetOption;
        this.sheet = contentBottomSheet;
    }

    public ContentBottomSheetClickListener(ContentBottomSheet contentBottomSheet, RecipeOptionsBundle contentSheetOption, int i) {
        this.kind = i;
        this.sheet = contentBottomSheet;
        this.content = contentSheetOption;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        RecipeOptionsBundle contentSheetOption = this.content;
        ContentBottomSheet contentBottomSheet = this.sheet;
        switch (i) {
            case 0:
                // The selected item reaches the callback before the sheet is closed.
                contentSheetOption.getOnEditClick().invoke(contentSheetOption.getRecipe());
                contentBottomSheet.dismissCurrent();
                return;
            case 1:
                contentBottomSheet.showSheet(new ActionBottomSheet(new BindItemAction(contentBottomSheet, contentSheetOption), (byte) 0));
                return;
            // Every kind other than 0 and 1 ends up here.
            default:
                contentBottomSheet.dismissCurrent();
                // The sheet is dismissed first, and then the fetch is scheduled through runInScope.
                contentBottomSheet.runInScope(new FetchRecipePreviewsAction(contentSheetOption, contentBottomSheet));
                return;
        }
    }
}
