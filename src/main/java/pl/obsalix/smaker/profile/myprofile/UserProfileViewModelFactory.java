/*
 * Builds a MyProfileViewModel for the userId fixed at construction.
 */
package pl.obsalix.smaker.profile.myprofile;

public final class UserProfileViewModelFactory implements androidx.lifecycle.p1_2 {

  public final long userId;

  public UserProfileViewModelFactory(final long userId) {
    this.userId = userId;
  }

  /**
   * The requested class is ignored, and every call returns a new MyProfileViewModel for the same
   * userId.
   */
  @Override
  public final androidx.lifecycle.m1_2 a(final Class cls) {
    return new MyProfileViewModel(this.userId);
  }
}
