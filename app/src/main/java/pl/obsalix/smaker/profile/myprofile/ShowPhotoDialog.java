/*
 * Immutable state saying whether the photo dialog has an avatar id, compared by that flag.
 */
package pl.obsalix.smaker.profile.myprofile;

public final class ShowPhotoDialog extends MyProfileFilterState {

  public final boolean isAvatarIdNotNull;

  public ShowPhotoDialog(final boolean z) {
    this.isAvatarIdNotNull = z;
  }

  @Override
  public final boolean equals(final Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof ShowPhotoDialog)) {
      return false;
    }
    final ShowPhotoDialog showPhotoDialog = (ShowPhotoDialog) obj;
    return this.isAvatarIdNotNull == showPhotoDialog.isAvatarIdNotNull;
  }

  @Override
  public final int hashCode() {
    // Boolean.hashCode gives 1231 for true and 1237 for false, so the two possible states hash
    // differently.
    return Boolean.hashCode(this.isAvatarIdNotNull);
  }

  @Override
  public final String toString() {
    return "ShowPhotoDialog(isAvatarIdNotNull=" + this.isAvatarIdNotNull + ")";
  }
}
