/*
 * Value object that carries a list id, an item id and a row position, and is compared and hashed
 * by all three fields.
 */
package pl.obsalix.smaker.shopping.edit;

import app.util.AppUtils;

public final class OnDeleteSwipeItem extends AppUtils {
    public final long listId;
    public final long itemId;
    public final int position;

    public OnDeleteSwipeItem(long listId, long itemId, int position) {
        this.listId = listId;
        this.itemId = itemId;
        this.position = position;
    }

    /**
     * Two items are equal only when all three fields match, so the same item at a different
     * position counts as different.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof OnDeleteSwipeItem)) return false;
        OnDeleteSwipeItem it = (OnDeleteSwipeItem) other;
        if (!(this.listId == it.listId)) return false;
        if (!(this.itemId == it.itemId)) return false;
        if (!(this.position == it.position)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the fields with the usual multiplier of 31; for listId 1, itemId 2 and position
        // 3 the steps give 1, then 33, then 1026.
        int result = Long.hashCode(this.listId);
        result = result * 31 + Long.hashCode(this.itemId);
        result = result * 31 + Integer.hashCode(this.position);
        return result;
    }

    @Override
    public String toString() {
        return
                "OnDeleteSwipe(listId=" + this.listId + ", itemId=" + this.itemId + ", position=" + this.position + ")";
    }
}
