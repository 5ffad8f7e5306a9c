/*
 * Value object for an image class: a width, a name and an up tolerance, with equality, hashing and
 * toString over all three.
 */
package app.image;

public final class ImageClassSpec {
    public final int width;
    public final String name;
    public final int upTolerance;

    public ImageClassSpec(int width, String name, int upTolerance) {
        this.width = width;
        this.name = name;
        this.upTolerance = upTolerance;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ImageClassSpec)) return false;
        ImageClassSpec that = (ImageClassSpec) o;
        // name is dereferenced here and in hashCode, so both require a non-null name.
        return width == that.width
                && name.equals(that.name)
                && upTolerance == that.upTolerance;
    }

    @Override
    public final int hashCode() {
        int result = width;
        // Fields are folded in declaration order with multiplier 31; for example, width 60 and
        // upTolerance 0 give 31 * (31 * 60 + name.hashCode()).
        result = 31 * result + name.hashCode();
        result = 31 * result + upTolerance;
        return result;
    }

    @Override
    public final String toString() {
        return "ImageClass(width=" + width + ", name=" + name + ", upTolerance=" + upTolerance + ')';
    }
}
