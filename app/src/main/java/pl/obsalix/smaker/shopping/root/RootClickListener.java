/*
 * One click listener class that serves several buttons on the shopping root screen and picks its
 * action from the mode set at construction.
 */
package pl.obsalix.smaker.shopping.root;

import android.view.View;

import app.navigation2.NavigationFragment;

import pl.obsalix.smaker.bottomsheet.BaseBottomSheet;

public final class RootClickListener implements View.OnClickListener {
    public final ShoppingRootFragment fragment;
    public final int mode;

    public RootClickListener(ShoppingRootFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Mode 0 asks the fragment's view model to refresh, and every other mode closes the
        // fragment's bottom sheet.
        switch (mode) {
            case 0:
                ((ShoppingViewModel) ((NavigationFragment) fragment).getViewModel()).onEvent(RefreshEvent.INSTANCE);
                return;
            case 1:
                BaseBottomSheet baseBottomSheet = fragment.getBottomSheet();
                // When no bottom sheet is open, the click does nothing.
                if (baseBottomSheet != null) {
                    baseBottomSheet.dismiss();
                    return;
                }
                return;
            default:
                BaseBottomSheet baseBottomSheet2 = fragment.getBottomSheet();
                if (baseBottomSheet2 != null) {
                    baseBottomSheet2.dismiss();
                    return;
                }
                return;
        }
    }
}
