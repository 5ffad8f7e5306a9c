/*
 * Plain filter list holder that wraps whatever view it is given.
 */
package pl.obsalix.smaker.search.filters.list;

import android.view.View;

public final class FilterViewHolder extends FilterBaseViewHolder {
    public FilterViewHolder(final View view) {
        super(view);
    }
}
