/*
 * Function0 that runs one user-profile fragment action, chosen by the index fixed at construction.
 * Index 0 builds a UserProfileViewModelFactory from the userId navigation argument, and index 1
 * sends SECTION_J to the view model.
 */
package pl.obsalix.smaker.profile.myprofile;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UserProfileAction implements Function0 {

  public final int index;
  public final UserProfileFragment fragment;

  public UserProfileAction(final UserProfileFragment fragment, final int index) {
    this.index = index;
    this.fragment = fragment;
  }

  // One class serves several of the fragment's callbacks, chosen by index.
  @Override
  public final Object invoke() {
    switch (this.index) {
      // Reached by every index besides 0 and 1, for example 2; it sends the shared
      // MyProfileRefreshSection instance.
      default: {
        fragment.getViewModel().onEvent(MyProfileRefreshSection.INSTANCE);
        return Unit.INSTANCE;
      }
      case 1: {
        fragment.getViewModel().onEvent(MyProfileSection.SECTION_J);
        return Unit.INSTANCE;
      }
      case 0: {
        return new UserProfileViewModelFactory(((UserProfileFragmentArgs) fragment.navArgs.getValue()).userId);
      }
    }
  }
}
