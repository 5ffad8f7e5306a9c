/*
 * Value object that carries a user id as a navigation event. Equality, hashing and the text form
 * all derive only from userId.
 */
package pl.obsalix.smaker.reader.executors;

public final class NavigateToUserProfile {
    public final long userId;

    public String toString() {
        return "NavigateToUserProfile(userId=" + String.valueOf(this.userId) + ')';
    }

    public NavigateToUserProfile(long userId) {
        this.userId = userId;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof NavigateToUserProfile)) {
            return false;
        }
        NavigateToUserProfile navigateToUserProfile = (NavigateToUserProfile) object;
        // Two instances with the same userId are equal, which matches hashCode, since that is
        // Long.hashCode of the id (an id of 5 hashes to 5).
        return userId == navigateToUserProfile.userId;
    }

    public int hashCode() {
        return Long.hashCode(this.userId);
    }
}
