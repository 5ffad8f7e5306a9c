/*
 * Filter list row whose type is always Photo. It carries whether photos are selected.
 */
package pl.obsalix.smaker.search.filters.list;

public final class PhotoItemState extends FilterTypeHolder {
    public final boolean isPhotoSelected;

    public PhotoItemState(final boolean isPhotoSelected) {
        super(FilterListType.Photo);
        this.isPhotoSelected = isPhotoSelected;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PhotoItemState)) {
            return false;
        }
        final PhotoItemState photoItemState = (PhotoItemState) other;
        // Only isPhotoSelected is compared, because the type given to the superclass is always
        // Photo.
        return this.isPhotoSelected == photoItemState.isPhotoSelected;
    }

    @Override
    public int hashCode() {
        // Gives 1231 when the row is selected and 1237 when it is not.
        return Boolean.hashCode(this.isPhotoSelected);
    }

    @Override
    public String toString() {
        return "PhotoItem(isPhotoSelected=" + this.isPhotoSelected + ")";
    }
}
