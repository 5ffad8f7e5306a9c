/*
 * Slider state asking for a snack bar that shows the string resource held in stringRes.
 */
package pl.obsalix.smaker.reader.slider;


public final class ShowSnackBar extends SliderState {
    public final Integer stringRes;

    public ShowSnackBar(Integer stringRes) {
        super(0);
        this.stringRes = stringRes;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // stringRes is dereferenced here and in hashCode, so both need a non-null value. Equality
        // compares Integer values, not boxed identity.
        return (obj instanceof ShowSnackBar) && this.stringRes.equals(((ShowSnackBar) obj).stringRes);
    }

    @Override
    public final int hashCode() {
        return this.stringRes.hashCode();
    }

    @Override
    public final String toString() {
        return "ShowSnackBar(cause=" + ((Object) null) + ", stringRes=" + this.stringRes + ")";
    }
}
