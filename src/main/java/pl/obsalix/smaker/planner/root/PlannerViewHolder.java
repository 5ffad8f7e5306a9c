/*
 * Common holder base, so PlannerAdapter can cast any holder it receives to one type.
 */
package pl.obsalix.smaker.planner.root;

import android.view.View;

import androidx.recyclerview.widget.v1_2;

public abstract class PlannerViewHolder extends v1_2 {
    public PlannerViewHolder(View itemView) {
        super(itemView);
    }
}
