/*
 * Profile event carrying the id of the user to open, compared by value.
 */
package pl.obsalix.smaker.profile;

import util.ArgUtils;

public final class NavigateToMyProfile extends ProfileEvent {

  public final long userId;

  public NavigateToMyProfile(final long userId) {
    this.userId = userId;
  }

  /**
   * Two events are equal exactly when their userId values match, even if they are different
   * objects.
   */
  @Override
  public final boolean equals(final Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof NavigateToMyProfile)) {
      return false;
    }
    final NavigateToMyProfile navigateToMyProfile = (NavigateToMyProfile) obj;
    return this.userId == navigateToMyProfile.userId;
  }

  @Override
  public final int hashCode() {
    // Long.hashCode XORs the high and low 32 bits, so userId 5 hashes to 5, which stays consistent
    // with equals.
    return Long.hashCode(this.userId);
  }

  @Override
  public final String toString() {
    return ArgUtils.concat("NavigateToMyProfile(userId=", ")", this.userId);
  }
}
