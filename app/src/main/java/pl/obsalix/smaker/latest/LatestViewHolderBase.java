/*
 * Abstract RecyclerView.ViewHolder base that only forwards the item view to its superclass.
 */
package pl.obsalix.smaker.latest;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class LatestViewHolderBase extends RecyclerView.ViewHolder {
    public LatestViewHolderBase(View view) {
        super(view);
    }
}
