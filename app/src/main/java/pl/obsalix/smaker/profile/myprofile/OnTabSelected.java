/*
 * Immutable tab selection event carrying the selected position, compared by value.
 */
package pl.obsalix.smaker.profile.myprofile;

public final class OnTabSelected extends MyProfileEvent {

  public final int position;

  public OnTabSelected(final int position) {
    this.position = position;
  }

  @Override
  public final boolean equals(final Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof OnTabSelected)) {
      return false;
    }
    final OnTabSelected onTabSelected = (OnTabSelected) obj;
    return this.position == onTabSelected.position;
  }

  @Override
  public final int hashCode() {
    // Integer.hashCode returns the position, so tab 2 hashes to 2, the same for any two equal
    // events.
    return Integer.hashCode(this.position);
  }

  @Override
  public final String toString() {
    return "OnTabSelected(position=" + this.position + ")";
  }
}
