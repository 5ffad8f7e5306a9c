/*
 * Home list row built from a binding whose root must be a TodayContentListView, or the cast
 * throws. It keeps the adapter and binding, and inherits stableId and onRecycle from its base.
 */
package pl.obsalix.smaker.home;

import app.binding.ItemViewHolderBinding;
import pl.obsalix.smaker.home.today.TodayContentListView;

@SuppressWarnings("WeakerAccess")
public final class TodayContentViewHolder extends BaseTodayContentViewHolder {
    public final ItemViewHolderBinding binding;
    public final HomeRootAdapter adapter;

    public TodayContentViewHolder(HomeRootAdapter adapter, ItemViewHolderBinding binding) {
        super((TodayContentListView) binding.rootView);
        this.adapter = adapter;
        this.binding = binding;
    }
}
