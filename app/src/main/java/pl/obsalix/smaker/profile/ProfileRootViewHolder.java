/*
 * Holds a profile root row: its binding, whose root view must be a ProfileRootItemBadgeView or the
 * constructor's cast throws, and the MultiSectionAdapter, kept as callback.
 */
package pl.obsalix.smaker.profile;

import app.binding.ItemViewHolderBinding;

import pl.obsalix.smaker.views.ProfileRootItemBadgeView;

public final class ProfileRootViewHolder extends ProfileViewHolder {

  public final MultiSectionAdapter callback;

  public final ItemViewHolderBinding binding;

  public ProfileRootViewHolder(final MultiSectionAdapter multiSectionAdapter, final ItemViewHolderBinding binding) {
    super((ProfileRootItemBadgeView) binding.rootView);
    this.callback = multiSectionAdapter;
    this.binding = binding;
  }
}
