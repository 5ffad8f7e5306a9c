/*
 * Immutable value holding four padding sizes, with equality, hashing and text form all built from
 * the fields in left, top, right, bottom order.
 */
package pl.obsalix.smaker.utils;

public final class InitialPadding  {
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public InitialPadding(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    /**
     * Two paddings are equal only when all four sides match, and the comparison stops at the first
     * side that differs.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof InitialPadding)) return false;
        InitialPadding other = (InitialPadding) o;
        if (left != other.left) return false;
        if (top != other.top) return false;
        if (right != other.right) return false;
        return bottom == other.bottom;
    }

    @Override
    public int hashCode() {
        // A 31-multiplier hash in which Integer.hashCode returns the int itself, so (1,2,3,4)
        // gives ((1*31+2)*31+3)*31+4 = 31810; overflow just wraps around.
        int $result = Integer.hashCode(left);
        $result = $result * 31 + top;
        $result = $result * 31 + right;
        $result = $result * 31 + bottom;
        return $result;
    }

    @Override
    public String toString() {
        return "InitialPadding(left=" + left
                + ", top=" + top
                + ", right=" + right
                + ", bottom=" + bottom
                + ")";
    }
}
