/*
 * Value object for a click that carries a user id, with equality, hash and string form based
 * solely on userId.
 */
package pl.obsalix.smaker.reader.executors;

public final class ItemClick {
    public final long userId;

    public ItemClick(long userId) {
        this.userId = userId;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ItemClick)) {
            return false;
        }
        ItemClick clickEvent = (ItemClick) other;
        return userId == clickEvent.userId;
    }

    public int hashCode() {
        return Long.hashCode(this.userId);
    }

    public String toString() {
        // Renders as ItemClick(userId=42) for an id of 42.
        return "ItemClick(userId=" + String.valueOf(this.userId) + ')';
    }
}
