/*
 * Pairs an ItemViewHolderBinding with its owning adapter. The binding's rootView must be a
 * ProfileContentTabView, or the constructor's cast throws ClassCastException.
 */
package app.profile.content;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import app.binding.ItemViewHolderBinding;

import pl.obsalix.smaker.profile.tabs.ProfileContentTabView;

public final class ProfileTabViewHolder extends ViewHolder {
    public final ItemViewHolderBinding binding;
    /**
     * Starts as null and is never assigned in this class.
     */
    public Integer selectedPosition;
    public final ProfileContentTabAdapter listener;

    public ProfileTabViewHolder(ProfileContentTabAdapter adapter, ItemViewHolderBinding binding) {
        super((ProfileContentTabView) binding.rootView);
        this.listener = adapter;
        this.binding = binding;
    }
}
