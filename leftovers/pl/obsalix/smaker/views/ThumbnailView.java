/*
 * Image view that draws a thin border around its measured bounds and drives an ElipseProgressBar
 * from three com.d.a.b.f.a_2 callbacks. The one taking only a URI and a view shows the bar, the
 * one taking a Bitmap shows this view and hides the bar, and the one taking a failure reason hides
 * the bar.
 */
package pl.obsalix.smaker.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

public class ThumbnailView extends ImageView implements com.d.a.b.f.a_2 {

    private Paint borderPaint;

    private Rect borderRect;

    private ElipseProgressBar progressBar;

    public ThumbnailView(Context context) {
        super(context);
        initBorder();
    }

    public ThumbnailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initBorder();
    }

    public ThumbnailView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initBorder();
    }

    private void initBorder() {
        borderPaint = new Paint();
        borderPaint.setColor(0x0C000000);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2);

        borderRect = new Rect(0, 0, 0, 0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // The border follows the measured size; left and top stay 0.
        borderRect.right = this.getMeasuredWidth();
        borderRect.bottom = this.getMeasuredHeight();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Drawn after the image, so the border sits on top of it.
        canvas.drawRect(borderRect, borderPaint);
    }

    /**
     * Must be set before any callback fires, because all three use it without a null check.
     */
    public void setProgressBarView(ElipseProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    @Override
    public void b(String imageUri, View view) {
    }

    @Override
    public void a(String imageUri, View view, Bitmap loadedImage) {
        setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void a(String imageUri, View view, com.d.a.b.a.b_2 failReason) {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void a(String imageUri, View view) {
        progressBar.setVisibility(View.VISIBLE);
    }

}
