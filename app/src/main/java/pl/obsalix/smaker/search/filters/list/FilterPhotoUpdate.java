/*
 * FiltersChange value that carries the withPhotos flag. Equality and hashing depend only on that
 * flag.
 */
package pl.obsalix.smaker.search.filters.list;


public final class FilterPhotoUpdate extends FiltersChange {
    public final boolean withPhotos;

    public FilterPhotoUpdate(final boolean withPhotos) {
        this.withPhotos = withPhotos;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FilterPhotoUpdate)) {
            return false;
        }
        final FilterPhotoUpdate filterPhotoUpdate = (FilterPhotoUpdate) other;
        return this.withPhotos == filterPhotoUpdate.withPhotos;
    }

    @Override
    public int hashCode() {
        // Gives 1231 for true and 1237 for false, which agrees with equals.
        return Boolean.hashCode(this.withPhotos);
    }

    @Override
    public String toString() {
        return "FilterPhotoUpdate(withPhotos=" + this.withPhotos + ")";
    }
}
