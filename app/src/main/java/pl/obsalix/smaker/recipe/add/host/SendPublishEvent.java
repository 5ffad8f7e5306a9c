/*
 * UI event carrying a photo count; two events with the same count are equal.
 */
package pl.obsalix.smaker.recipe.add.host;


public final class SendPublishEvent extends RecipeUiEvent {
    public final int photosCount;

    public SendPublishEvent(int photosCount) {
        this.photosCount = photosCount;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof SendPublishEvent) && this.photosCount == ((SendPublishEvent) obj).photosCount;
    }

    public int hashCode() {
        // Integer.hashCode returns the value itself, so photosCount 3 hashes to 3.
        return Integer.hashCode(this.photosCount);
    }

    public String toString() {
        return "SendPublishEvent(photosCount=" + this.photosCount + ")";
    }
}
