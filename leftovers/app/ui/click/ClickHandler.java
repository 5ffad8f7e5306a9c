/*
 * Click listener whose kind picks the action. Kind 0 only dismisses the owner; any other value
 * dismisses it and then asks the payload's fragment view model to navigate to PreparationStep.
 */
package app.ui.click;

import android.view.View;

import pl.obsalix.smaker.recipe.add.host.ImageResultCallback;
import pl.obsalix.smaker.recipe.add.host.OnStepNavigationRequested;

public final class ClickHandler implements View.OnClickListener {
    public final int kind;
    public final BottomSheetContent owner;

    public ClickHandler(BottomSheetContent owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                owner.dismiss();
                break;
            }
            default: {
                BottomSheetContent self = owner;
                // Dismissal happens first. The next cast requires payload to be an
                // ImageResultCallback, otherwise it throws ClassCastException after the sheet is
                // already dismissed.
                self.dismiss();
                ((ImageResultCallback) self.payload).fragment.getViewModel().navigateTo(OnStepNavigationRequested.PreparationStep);
                break;
            }
        }
    }
}
