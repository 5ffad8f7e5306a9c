/*
 * Action asking the UI to open a user profile identified by one long id. Two instances are equal
 * exactly when their ids match.
 */
package pl.obsalix.smaker.notification.list;

import util.ArgUtils;

public final class NavigateToUserProfile extends NotificationListAction {
    public final long userId;

    public NavigateToUserProfile(long userId) {
        this.userId = userId;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof NavigateToUserProfile)) {
            return false;
        }
        NavigateToUserProfile other = (NavigateToUserProfile) o;
        return userId == other.userId;
    }

    @Override
    public final int hashCode() {
        // The hash uses userId alone, so it stays consistent with equals.
        return Long.hashCode(userId);
    }

    @Override
    public final String toString() {
        return ArgUtils.concat("NavigateToUserProfile(userId=", ")", userId);
    }
}
