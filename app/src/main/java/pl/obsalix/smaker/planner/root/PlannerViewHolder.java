/*
 * Common holder base, so PlannerAdapter can cast any holder it receives to one type.
 */
package pl.obsalix.smaker.planner.root;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public abstract class PlannerViewHolder extends ViewHolder {
    public PlannerViewHolder(View itemView) {
        super(itemView);
    }
}
