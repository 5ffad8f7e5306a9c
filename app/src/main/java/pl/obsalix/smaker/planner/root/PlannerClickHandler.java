/*
 * Click listener that runs a stored action. An index fixed at construction selects a switch
 * branch, and the branch ends by calling action.invoke() with no arguments. The clicked view is
 * never read, so one handler can serve any view. The app builds it only with index 21 (TagView),
 * which takes default: it invokes the action directly and throws NullPointerException if it is
 * null.
 */
package pl.obsalix.smaker.planner.root;

import android.view.View;

import app.functions2.NullaryFunction;

public final class PlannerClickHandler implements View.OnClickListener {
    public final int index;
    public final NullaryFunction action;

    public PlannerClickHandler(int i, NullaryFunction action) {
        this.index = i;
        this.action = action;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.index) {
            default:
                this.action.invoke();
                return;
        }
    }
}
