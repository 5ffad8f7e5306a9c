/*
 * Navigation arguments for the user profile fragment, read from a Bundle. userId is required and
 * withMyProfileConfig is optional. Two instances are equal only when both fields match, and
 * hashCode combines both fields the same way.
 */
package pl.obsalix.smaker.profile.myprofile;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import util.ArgUtils;

public final class UserProfileFragmentArgs implements NavArgs {

  public final long userId;
  public final boolean withMyProfileConfig;

  public UserProfileFragmentArgs(final long userId, final boolean withMyProfileConfig) {
    this.userId = userId;
    this.withMyProfileConfig = withMyProfileConfig;
  }

  public static final UserProfileFragmentArgs fromBundle(final Bundle bundle) {
    // A bundle without userId is rejected with IllegalArgumentException instead of silently
    // defaulting to 0.
    if (!ArgUtils.hasArgument(bundle, "bundle", UserProfileFragmentArgs.class, "userId")) {
      throw new IllegalArgumentException("Required argument \"userId\" is missing and does not have an android:defaultValue");
    }
    final long userId = bundle.getLong("userId");
    // An absent withMyProfileConfig key reads as false.
    return new UserProfileFragmentArgs(userId, bundle.containsKey("withMyProfileConfig") ? bundle.getBoolean("withMyProfileConfig") : false);
  }

  @Override
  public final boolean equals(final Object object) {
    if (this == object) {
      return true;
    }
    if (!(object instanceof UserProfileFragmentArgs)) {
      return false;
    }
    final UserProfileFragmentArgs binding = (UserProfileFragmentArgs) object;
    if (this.userId != binding.userId) {
      return false;
    }
    return this.withMyProfileConfig == binding.withMyProfileConfig;
  }

  @Override
  public final int hashCode() {
    // Example: userId 1 with true gives 1*31 + 1231 = 1262. With false it gives 31 + 1237 = 1268.
    return (Long.hashCode(this.userId) * 31) + Boolean.hashCode(this.withMyProfileConfig);
  }

  @Override
  public final String toString() {
    return "UserProfileFragmentArgs(userId=" + this.userId + ", withMyProfileConfig=" + this.withMyProfileConfig + ")";
  }
}
