/*
 * Holder for a ProfileContentButtonView root. At construction it sets the view's listener once, to
 * a ContentClickHandler for the adapter with code 0. The holders in this package give their
 * handlers distinct codes from 0 to 5.
 */
package app.profile.content;

import app.binding.ItemViewHolderBinding;

import pl.obsalix.smaker.profile.view.ProfileContentButtonView;

public final class ProfileButtonViewHolder extends ProfileBaseViewHolder {
    public final ItemViewHolderBinding binding;
    public final ProfileContentAdapter callbacks;

    public ProfileButtonViewHolder(
            ProfileContentAdapter adapter, ItemViewHolderBinding binding) {
        super((ProfileContentButtonView) binding.rootView);
        this.callbacks = adapter;
        this.binding = binding;
        ProfileContentButtonView buttonView = (ProfileContentButtonView) binding.rootView;
        ContentClickHandler handler = new ContentClickHandler(adapter, 0);
        buttonView.setListener(handler);
    }
}
