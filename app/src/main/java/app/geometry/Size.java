/*
 * Immutable width and height pair with value equality, where equals, hashCode and toString all use
 * both fields, so two instances with the same numbers are interchangeable as map keys.
 */
package app.geometry;

public final class Size {
    public final int width;
    public final int height;

    public Size(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Size)) return false;
        Size that = (Size) o;
        // Width is compared first, and a mismatch returns before height is looked at.
        if (width != that.width) return false;
        return height == that.height;
    }

    public final int hashCode() {
        int result = Integer.hashCode(width);
        // Multiplying by 31 before adding height makes the order matter: Size(2,3) hashes to
        // 2*31+3 = 65, while Size(3,2) hashes to 95.
        result = result * 31;
        result = result + Integer.hashCode(height);
        return result;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Size(width=");
        sb.append(width);
        sb.append(", height=");
        sb.append(height);
        sb.append(')');
        return sb.toString();
    }
}
