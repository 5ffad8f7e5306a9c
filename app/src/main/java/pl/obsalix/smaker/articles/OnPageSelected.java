/*
 * Article list event that records a selected page position. Equality and hashing use that int
 * alone.
 */
package pl.obsalix.smaker.articles;


public final class OnPageSelected extends ArticleListEvent {
    public final int position;

    public OnPageSelected(int position) {
        this.position = position;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof OnPageSelected)) {
            return false;
        }
        OnPageSelected other = (OnPageSelected) o;
        return position == other.position;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the int itself, so position 3 hashes to 3 and equal positions
        // always collide.
        return Integer.hashCode(position);
    }

    @Override
    public final String toString() {
        return "OnPageSelected(position=" + position + ")";
    }
}
