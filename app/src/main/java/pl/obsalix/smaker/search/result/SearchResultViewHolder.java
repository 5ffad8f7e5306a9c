package pl.obsalix.smaker.search.result;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Common holder type for the search result rows; it adds only the view.
 */
public abstract class SearchResultViewHolder extends RecyclerView.ViewHolder {
    public SearchResultViewHolder(View view) {
        super(view);
    }
}
