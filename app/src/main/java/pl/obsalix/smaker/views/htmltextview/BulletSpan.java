/*
 * Draws a filled round bullet in the leading margin of a paragraph and reserves the gap width plus
 * a fixed 14 px bullet size as that margin. A color is optional. When one is given, it replaces
 * the paint's color only while the circle is drawn, and the paint's style is restored in the same
 * way. The span writes three ints to a parcel, in order: indent, color flag, color.
 */
package pl.obsalix.smaker.views.htmltextview;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Parcel;
import android.text.Layout;
import android.text.ParcelableSpan;
import android.text.Spanned;
import android.text.style.LeadingMarginSpan;

public class BulletSpan implements ParcelableSpan, LeadingMarginSpan {
    /**
     * Gap in pixels between the bullet and the text; the no-argument constructor uses 2.
     */
    private final int indent;
    /**
     * When false, the bullet takes whatever color the paint already has and the color field is
     * ignored.
     */
    private final boolean hasColor;

    private final int color;

    public BulletSpan() {
        indent = DEFAULT_GAP_WIDTH;
        hasColor = false;
        color = 0;
    }

    /**
     * Creates a bullet span that uses the specified color for the
     * bullet point and the specified gap width.
     *
     * @param gapWidth the distance in pixels between the bullet point
     *                 and the paragraph text.
     * @param color    the color of the bullet point.
     */
    public BulletSpan(int gapWidth, int color) {
        indent = gapWidth;
        hasColor = true;
        this.color = color;
    }

    public int getSpanTypeIdInternal() {
        return getSpanTypeId();
    }

    public int getSpanTypeId() {
        return 8;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcelInternal(Parcel dest, int flags) {
        writeToParcel(dest, flags);
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(indent);
        dest.writeInt(hasColor ? 1 : 0);
        dest.writeInt(color);
    }

    public int getLeadingMargin(boolean first) {
        // The margin is the same on every line of the paragraph: with the default gap it is 2 + 14
        // = 16 px.
        return indent + STANDARD_BULLET_SIZE;
    }

    public void drawLeadingMargin(Canvas c, Paint p, int x, int dir,
                                  int top, int baseline, int bottom,
                                  CharSequence text, int start, int end,
                                  boolean first, Layout l) {
        // The margin is drawn for every line, but the bullet only on the line where the span
        // starts, so a wrapped paragraph gets one bullet.
        if (((Spanned) text).getSpanStart(this) == start) {
            Paint.Style style = p.getStyle();
            int oldcolor = 0;

            if (hasColor) {
                oldcolor = p.getColor();
                p.setColor(color);
            }

            p.setStyle(Paint.Style.FILL);

            // The centre is half the bullet size from x in the text direction, e.g. x=40, dir=1
            // gives 47, and sits at the line's vertical midpoint with a 7 px radius.
            c.drawCircle(x + dir * (STANDARD_BULLET_SIZE / 2), (top + bottom) / 2.0f,
                    STANDARD_BULLET_SIZE / 2.0f, p);


            if (hasColor) {
                p.setColor(oldcolor);
            }

            // The paint is shared with later drawing, so its color and style are put back exactly
            // as found.
            p.setStyle(style);
        }
    }

    private static final int DEFAULT_GAP_WIDTH = 2; // in px
    private static final int STANDARD_BULLET_SIZE = 14; // in px

}
