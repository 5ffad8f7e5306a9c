/*
 * Immutable result carrying a loaded notification count, compared by value.
 */
package pl.obsalix.smaker.profile;

public final class NotificationCountLoadingSuccess extends com.bumptech.glide.d_2 {

  public final int count;

  public NotificationCountLoadingSuccess(final int i) {
    // The int is stored as given, with no range check, so zero or negative counts pass through
    // unchanged.
    this.count = i;
  }

  @Override
  public final boolean equals(final Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof NotificationCountLoadingSuccess)) {
      return false;
    }
    final NotificationCountLoadingSuccess notificationCountLoadingSuccess = (NotificationCountLoadingSuccess) obj;
    return this.count == notificationCountLoadingSuccess.count;
  }

  @Override
  public final int hashCode() {
    // Integer.hashCode returns the count itself, for example 4 hashes to 4.
    return Integer.hashCode(this.count);
  }

  @Override
  public final String toString() {
    return android.support.v4.media.session.a_2.j(this.count, "NotificationCountLoadingSuccess(count=", ")");
  }
}
