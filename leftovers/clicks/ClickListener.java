/*
 * Handles a click on bottom sheet content: mode 0 dismisses the sheet and then runs the slider
 * action kept in its payload, while any other mode only dismisses it.
 */
package clicks;

import android.view.View;

import app.ui.click.BottomSheetContent;

import pl.obsalix.smaker.reader.slider.SliderActionBlock;

public final class ClickListener implements View.OnClickListener {
    public final int mode;
    public final BottomSheetContent target;

    public ClickListener(BottomSheetContent bottomSheetContent, int mode) {
        this.mode = mode;
        this.target = bottomSheetContent;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                // Close first, then run the slider action.
                BottomSheetContent target = this.target;
                target.dismiss();
                ((SliderActionBlock) target.payload).invoke();
                return;
            default:
                this.target.dismiss();
                return;
        }
    }
}
