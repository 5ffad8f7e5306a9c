/*
 * Draws a thin horizontal line and a scroll-bar rectangle that slides sideways across the view.
 * updateScrollBar derives the bar width from the photo and view widths, and setPercentageOffset
 * moves the bar and requests a redraw. The bar is drawn only while its width is above 0.
 */
package pl.obsalix.smaker.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import pl.obsalix.smaker.ReaderActivity;

public class PhotoScrollView extends View {

    private int midLineTop;

    private int midLineBottom;

    private int midLineColor = Color.GRAY;

    private float percentageOffset = 0.5f;

    private int scrollBarWidth;

    private int scrollBarColor = Color.WHITE;

    private int minScrollBarWidth;

    Context context;
	
    public PhotoScrollView(Context context) {

        super(context);

        init(context);
    }

    public PhotoScrollView(Context context, AttributeSet attrs) {

        super(context, attrs);

        init(context);
    }

    public PhotoScrollView(Context context, AttributeSet attrs, int defStyle) {

        super(context, attrs, defStyle);

        init(context);
    }

    private void init(Context context) {

		this.context = context;
        // The line runs from 1 dp to 2 dp below the top, so it is one dp thick. A bar that is
        // drawn is never narrower than 70 dp.
        midLineTop = (int) ReaderActivity.dpToPx(1, context);
        midLineBottom = (int) ReaderActivity.dpToPx(2, context);
        minScrollBarWidth = (int) ReaderActivity.dpToPx(70, context);
        scrollBarWidth = 0;
    }

    public void setMidLineColor(int color) {

        midLineColor = color;
    }

    public void setScrollBarColor(int color) {

        scrollBarColor = color;
    }

    @Override
    public void draw(Canvas canvas) {

		super.draw(canvas);
		
        Paint paint = new Paint();
        paint.setColor(midLineColor);
        canvas.drawRect(0, midLineTop, getWidth(), midLineBottom, paint);

        if (scrollBarWidth > 0) {

            paint.setColor(scrollBarColor);
            // The bar slides over the width left beside it: with a 1000 px view, a 300 px bar and
            // offset 0.5, x is 350.
            int x = (int) ((getWidth() - scrollBarWidth) * percentageOffset);
            canvas.drawRect(x, 0, x + scrollBarWidth, getHeight(), paint);
        }
    }

    public void setPercentageOffset(float percentageOffset) {

        this.percentageOffset = percentageOffset;
        invalidate();
    }

    public float getPercentageOffset() {

        return percentageOffset;
    }

    /**
     * Requires RelativeLayout layout params. A 1500 px photo in a 1080 px view with no margins
     * gives a range of 420 and a bar of 1080 - 140 = 940. A photo narrower than the view by more
     * than the margins gives no bar. No redraw is requested here.
     */
    public void updateScrollBar(float photoViewWidth, float viewWidth) {

        float maxScrollOffset = photoViewWidth - viewWidth;
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) getLayoutParams();

        if (maxScrollOffset < 0 - params.leftMargin - params.rightMargin) {

            scrollBarWidth = 0;
        } else {

            scrollBarWidth = (int) (viewWidth - (maxScrollOffset / 3)) - params.leftMargin - params.rightMargin;

            if (scrollBarWidth < minScrollBarWidth) {

                scrollBarWidth = minScrollBarWidth;
            }
        }
    }

    public void setScrollBarWidth(int width) {

        scrollBarWidth = width;
    }

    public int getScrollBarWidth() {

        return scrollBarWidth;
    }
}
