/*
 * Event that carries the id of the swiped entry; two events are equal only when their ids match.
 */
package pl.obsalix.smaker.shopping.root;


public final class DeleteSwipeEvent extends RootIntent {
    public final long id;

    public DeleteSwipeEvent(long id) {
        this.id = id;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DeleteSwipeEvent)) return false;
        DeleteSwipeEvent it = (DeleteSwipeEvent) other;
        if (!(this.id == it.id)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result;
        // Long.hashCode folds the high and low 32 bits together, so an id of 5 hashes to 5.
        result = Long.hashCode(this.id);
        return result;
    }

    @Override
    public String toString() {
        return
                "OnDeleteSwipe(id=" + this.id + ")";
    }
}
