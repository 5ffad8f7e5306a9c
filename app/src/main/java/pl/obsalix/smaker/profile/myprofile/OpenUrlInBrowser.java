/*
 * Field-less filter state whose instances all equal one another.
 */
package pl.obsalix.smaker.profile.myprofile;

import pl.obsalix.smaker.R;

public final class OpenUrlInBrowser extends MyProfileFilterState {

  @Override
  public final boolean equals(final Object obj) {
    if (this == obj) {
      return true;
    }
    return obj instanceof OpenUrlInBrowser;
  }

  @Override
  public final int hashCode() {
    // The hash comes from the earn_with_smaker_url resource id, a constant. Every instance
    // therefore hashes alike, matching equals.
    return Integer.hashCode(R.string.earn_with_smaker_url);
  }

  @Override
  public final String toString() {
    return "OpenUrlInBrowser(urlRes=2132017457)";
  }
}
