/*
 * Immutable value holding a single showTitle switch. equals, hashCode and toString depend only on
 * that boolean, so two instances with the same value are interchangeable as keys.
 */
package app.preview;

public final class Flags {
    public final boolean showTitle;

    public Flags(boolean showTitle) {
        this.showTitle = showTitle;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Flags)) {
            return false;
        }
        return this.showTitle == ((Flags) obj).showTitle;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.showTitle);
    }

    @Override
    public final String toString() {
        return "Flags(showTitle=" + this.showTitle + ")";
    }
}
