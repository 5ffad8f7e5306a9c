/*
 * Shared base for the filter list's holders. It passes the item view straight to
 * RecyclerView.ViewHolder.
 */
package pl.obsalix.smaker.search.filters.list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class FilterBaseViewHolder extends RecyclerView.ViewHolder {
    public FilterBaseViewHolder(final View view) {
        super(view);
    }
}
