/*
 * Keeps the binding and the adapter for a ProfileContentListHeaderView root. Unlike the button and
 * tile holders, it installs no click listener, and the root must be that view type or the cast
 * throws.
 */
package app.profile.content;

import app.binding.ItemViewHolderBinding;

import pl.obsalix.smaker.profile.view.ProfileContentListHeaderView;

public final class ProfileListHeaderViewHolder extends ProfileBaseViewHolder {
    public final ItemViewHolderBinding binding;
    public final ProfileContentAdapter callbacks;

    public ProfileListHeaderViewHolder(
            ProfileContentAdapter adapter, ItemViewHolderBinding binding) {
        super((ProfileContentListHeaderView) binding.rootView);
        this.callbacks = adapter;
        this.binding = binding;
    }
}
