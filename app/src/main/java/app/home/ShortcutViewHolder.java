/*
 * RecyclerView holder for one search shortcut row that keeps the owning adapter and the item
 * binding. The binding's root view must be a SearchShortcutView, because the constructor casts it.
 */
package app.home;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemViewHolderBinding;

import pl.obsalix.smaker.search.home.SearchShortcutView;

public final class ShortcutViewHolder extends RecyclerView.ViewHolder {
    public final SearchAdapter adapter;
    public final ItemViewHolderBinding binding;

    public ShortcutViewHolder(SearchAdapter searchAdapter, ItemViewHolderBinding itemViewHolderBinding) {
        super((SearchShortcutView) itemViewHolderBinding.rootView);
        this.adapter = searchAdapter;
        this.binding = itemViewHolderBinding;
    }
}
