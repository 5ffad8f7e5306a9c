/*
 * Shared base for occasional list row holders, such as OccasionalAdViewHolder.
 */
package pl.obsalix.smaker.occasional;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public abstract class OccasionalBaseViewHolder extends ViewHolder {
    public OccasionalBaseViewHolder(View itemView) {
        super(itemView);
    }
}
