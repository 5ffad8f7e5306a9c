package pl.obsalix.smaker.search.filters.list;


/**
 * FiltersAction that carries one boolean, newValue. Two instances are equal when their flags match.
 */
public final class PhotoClickedEvent extends FiltersAction {
    public final boolean newValue;

    public PhotoClickedEvent(final boolean newValue) {
        this.newValue = newValue;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PhotoClickedEvent)) {
            return false;
        }
        final PhotoClickedEvent photoClickedEvent = (PhotoClickedEvent) other;
        return this.newValue == photoClickedEvent.newValue;
    }

    @Override
    public int hashCode() {
        // Gives 1231 for true and 1237 for false.
        return Boolean.hashCode(this.newValue);
    }

    @Override
    public String toString() {
        // The label reads OnPhotoClicked, not the class name.
        return "OnPhotoClicked(newValue=" + this.newValue + ")";
    }
}
