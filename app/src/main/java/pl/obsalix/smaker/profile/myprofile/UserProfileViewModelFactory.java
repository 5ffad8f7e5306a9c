/*
 * Builds a MyProfileViewModel for the userId fixed at construction.
 */
package pl.obsalix.smaker.profile.myprofile;

public final class UserProfileViewModelFactory implements androidx.lifecycle.ViewModelProvider.Factory {

  public final long userId;

  public UserProfileViewModelFactory(final long userId) {
    this.userId = userId;
  }

  /**
   * The requested class is ignored, and every call returns a new MyProfileViewModel for the same
   * userId.
   */
  @Override
  @SuppressWarnings("unchecked")
  public final <T extends androidx.lifecycle.ViewModel> T create(final Class<T> cls) {
    return (T) new MyProfileViewModel(this.userId);
  }
}
