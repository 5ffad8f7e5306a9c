/*
 * Event carrying the id of the row swiped for deletion. Two events are equal when their long ids
 * match, and the hash is Long.hashCode of the id.
 */
package pl.obsalix.smaker.planner.root;

import util.ArgUtils;

public final class DeleteSwipe extends PlannerEvent {
    public final long id;

    public DeleteSwipe(long id) {
        this.id = id;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof DeleteSwipe) && this.id == ((DeleteSwipe) obj).id;
        }
        return true;
    }

    public int hashCode() {
        return Long.hashCode(this.id);
    }

    /**
     * The id is formatted between the fixed prefix and the closing parenthesis.
     */
    public String toString() {
        return ArgUtils.concat("OnDeleteSwipe(id=", ")", this.id);
    }
}
