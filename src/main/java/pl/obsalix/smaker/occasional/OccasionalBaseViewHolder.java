/*
 * Shared base for occasional list row holders, such as OccasionalAdViewHolder.
 */
package pl.obsalix.smaker.occasional;

import android.view.View;

import androidx.recyclerview.widget.v1_2;

public abstract class OccasionalBaseViewHolder extends v1_2 {
    public OccasionalBaseViewHolder(View itemView) {
        super(itemView);
    }
}
