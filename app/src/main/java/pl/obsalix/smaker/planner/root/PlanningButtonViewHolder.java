/*
 * Holder for the planning button view; PlannerAdapter sets its listeners on creation.
 */
package pl.obsalix.smaker.planner.root;

import android.view.View;

public final class PlanningButtonViewHolder extends PlannerViewHolder {
    public PlanningButtonViewHolder(View itemView) {
        super(itemView);
    }
}
