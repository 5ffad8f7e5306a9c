/*
 * Click listener for a bottom sheet whose kind, fixed at construction, picks the event it reports.
 * On a click it closes the sheet, then passes ArticlesEvent.SECONDARY for kind 0 (PRIMARY for any
 * other kind) to the sheet's payload callback.
 */
package app.click;

import app.dispatch.ContentCallback;

import android.view.View;

import app.events.ArticlesEvent;
import app.ui.click.BottomSheetContent;

public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final BottomSheetContent content;

    public ActionClickListener(BottomSheetContent bottomSheetContent, int i) {
        this.kind = i;
        this.content = bottomSheetContent;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                BottomSheetContent holder = this.content;
                // The sheet is closed before the callback runs.
                holder.close();
                ((ContentCallback)holder.payload).invoke(ArticlesEvent.SECONDARY);
                return;
            default:
                BottomSheetContent holder2 = this.content;
                holder2.close();
                ((ContentCallback)holder2.payload).invoke(ArticlesEvent.PRIMARY);
                return;
        }
    }
}
