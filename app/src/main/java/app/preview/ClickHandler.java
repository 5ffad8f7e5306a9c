/*
 * Click listener for the mark options of a preview bottom sheet. It reports the chosen recipe
 * section to the sheet's listener and then closes the sheet. One class serves every option, and
 * kind picks the section.
 */
package app.preview;

import android.view.View;

import app.recipe.model.RecipeSection;

import pl.obsalix.smaker.ocr.ocrfiles.OcrResultHandler;

public final class ClickHandler implements View.OnClickListener {
    // selects which recipe section a click marks
    public final int kind;
    public final PreviewBottomSheet owner;

    public ClickHandler(PreviewBottomSheet sheet, int i) {
        this.kind = i;
        this.owner = sheet;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 marks Title, 1 marks Ingredients, and any other value marks Step. The listener is
        // cast to OcrResultHandler, so a listener of another type throws ClassCastException before
        // close runs.
        switch (this.kind) {
            case 0:
                PreviewBottomSheet sheet = this.owner;
                ((OcrResultHandler) sheet.listener).onMarkDialogItemSelected(RecipeSection.Title);
                sheet.dismissCurrent();
                return;
            case 1:
                PreviewBottomSheet sheet2 = this.owner;
                ((OcrResultHandler) sheet2.listener).onMarkDialogItemSelected(RecipeSection.Ingredients);
                sheet2.dismissCurrent();
                return;
            default:
                PreviewBottomSheet sheet3 = this.owner;
                ((OcrResultHandler) sheet3.listener).onMarkDialogItemSelected(RecipeSection.Step);
                sheet3.dismissCurrent();
                return;
        }
    }
}
