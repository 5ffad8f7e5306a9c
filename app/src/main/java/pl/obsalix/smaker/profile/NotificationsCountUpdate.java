/*
 * Immutable notification count that equals another exactly when the counts match.
 */
package pl.obsalix.smaker.profile;

public final class NotificationsCountUpdate extends ProfileAction {

  public final int count;

  public NotificationsCountUpdate(final int count) {
    this.count = count;
  }

  @Override
  public final boolean equals(final Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof NotificationsCountUpdate)) {
      return false;
    }
    final NotificationsCountUpdate notificationsCountUpdate = (NotificationsCountUpdate) obj;
    return this.count == notificationsCountUpdate.count;
  }

  @Override
  public final int hashCode() {
    // Integer.hashCode returns the value itself, so count 3 hashes to 3.
    return Integer.hashCode(this.count);
  }

  @Override
  public final String toString() {
    // The text uses the label OnNotDisplayedNotificationsCountUpdate, not the class name, so logs
    // show that prefix.
    return "OnNotDisplayedNotificationsCountUpdate(count=" + this.count + ")";
  }
}
