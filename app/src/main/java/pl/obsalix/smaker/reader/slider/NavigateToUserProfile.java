/*
 * Slider event carrying the id of the user whose profile should open. Two events are equal exactly
 * when their user ids match, and the hash comes from the same long.
 */
package pl.obsalix.smaker.reader.slider;

import util.ArgUtils;

public final class NavigateToUserProfile extends SliderEvent {
    public final long userId;

    public NavigateToUserProfile(long userId) {
        this.userId = userId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NavigateToUserProfile)) {
            return false;
        }
        return this.userId == ((NavigateToUserProfile) obj).userId;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.userId);
    }

    @Override
    public final String toString() {
        return ArgUtils.concat("NavigateToUserProfile(userId=", ")", this.userId);
    }
}
