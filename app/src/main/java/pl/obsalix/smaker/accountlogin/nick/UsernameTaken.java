/*
 * An NickState value carrying one flag: two UsernameTaken objects are equal exactly when isTaken
 * matches, and the hash is Boolean.hashCode of that flag (1231 for true, 1237 for false).
 */
package pl.obsalix.smaker.accountlogin.nick;


public final class UsernameTaken extends NickState {
    public final boolean isTaken;

    public UsernameTaken(boolean isTaken) {
        this.isTaken = isTaken;
    }

    @Override
    public final boolean equals(Object other) {
        return this == other || other instanceof UsernameTaken && this.isTaken == ((UsernameTaken)other).isTaken;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.isTaken);
    }

    @Override
    public final String toString() {
        return "IsUsernameTaken(isTaken=" + this.isTaken + ')';
    }
}
