/*
 * Filter-list event that carries the shouldHide flag. Equality and hashing depend only on that
 * flag.
 */
package pl.obsalix.smaker.search.filters.list;

public final class SetClearButtonVisibilityEvent extends FilterListEvent {
    public final boolean shouldHide;

    public SetClearButtonVisibilityEvent(final boolean shouldHide) {
        this.shouldHide = shouldHide;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SetClearButtonVisibilityEvent)) {
            return false;
        }
        final SetClearButtonVisibilityEvent setClearButtonVisibilityEvent = (SetClearButtonVisibilityEvent) other;
        return this.shouldHide == setClearButtonVisibilityEvent.shouldHide;
    }

    @Override
    public int hashCode() {
        // Gives 1231 when shouldHide is true and 1237 when it is false.
        return Boolean.hashCode(this.shouldHide);
    }

    @Override
    public String toString() {
        // The label leaves out the Event suffix of the class name.
        return "SetClearButtonVisibility(shouldHide=" + this.shouldHide + ")";
    }
}
