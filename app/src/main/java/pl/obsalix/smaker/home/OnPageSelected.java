/*
 * Event value extending ViewEvent that carries a single page position, with equality, hashing and
 * text form based on that int alone.
 */
package pl.obsalix.smaker.home;


final public class OnPageSelected extends ViewEvent {
    final public int position;

    public OnPageSelected(int position) {
        this.position = position;
    }

    @Override
    public
  boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof OnPageSelected)) return false;
        OnPageSelected that = (OnPageSelected) obj;
        // Only position is compared, so two events for the same page are equal.
        return (this.position == that.position);
    }

    @Override
    public int hashCode() {
        // Integer.hashCode returns the int itself, so position 3 hashes to 3.
        int result = Integer.hashCode(this.position);
        return result;
    }

    @Override
    public String toString() {
        return "OnPageSelected(position=" + this.position + ')';
    }
}
