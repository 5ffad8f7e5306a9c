/*
 * Shows a photo through an image matrix that switches between two layouts cached on the first
 * measure with a drawable: fitMatrix scales the photo to the view height, and fillMatrix fits the
 * whole photo inside the view. When the height-scaled photo is wider than the view, its horizontal
 * position can be panned by accelerometer input, swept by a slide animation, or moved between the
 * two layouts by a tap that interpolates the matrix. Each position change is reported to a
 * PhotoScrollView as a fraction of the scroll range. onDraw paints a bottom gradient and a colour
 * overlay on top of the photo.
 */
package pl.obsalix.smaker.views;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.c.a.c_2;
import com.c.a.l;

import pl.obsalix.smaker.ReaderActivity;
import pl.obsalix.smaker.model.ContentData;
import pl.obsalix.smaker.tracking.EventTracker;

/**
 * Each instance is its own gesture listener and its own Runnable; run() is posted from
 * animateZoomOut to resume panning.
 */
public class PhotoView extends ImageView implements GestureDetector.OnGestureListener, com.c.a.a_2.a_3,
        com.d.a.b.f.a_2, Runnable {

    /**
     * Receives every touch from onTouchEvent; only onSingleTapUp acts, and the other gesture
     * callbacks return false or do nothing.
     */
    private GestureDetector gestureDetector;

    /**
     * Layout scaled to the view height, built once in onMeasure; the target of animateZoomOut.
     */
    private Matrix fitMatrix;

    /**
     * Layout that fits the whole photo in the view, built once in onMeasure; the target of
     * animateZoomIn. Its horizontal translation is always 0.
     */
    private Matrix fillMatrix;

    /**
     * Built once in onMeasure from gradientColor, so a colour set later through setFadeColor does
     * not change it.
     */
    private LinearGradient fadeGradient;

    /**
     * 180dp converted to pixels; the gradient covers this band at the bottom of the view.
     */
    private int gradientHeight;

    /**
     * Photo width in pixels at the fitMatrix scale; -1 until computeFitWidthMatrix runs. With
     * getWidth() it bounds horizontal translation to [getWidth() - scaledWidth, 0].
     */
    private int scaledWidth = -1;

    private boolean accelerometerEnabled = false;

    /**
     * True when the height-scaled photo is narrower than the view; panning, sliding and tap zoom
     * are then skipped, and the scroll percentage is forced to 0.5.
     */
    private boolean fitsWidth = true;

    /**
     * Filled over the whole view after the gradient; its RGB comes from setFadeColor and its alpha
     * from setFadeAlpha.
     */
    private int overlayColor = -1;

    private int gradientColor = -1;

    /**
     * Upper bound, from 0 to 255, for the overlay alpha; set by setFadeEndPercentage.
     */
    private float fadeMaxAlpha = 63f;

    private PhotoScrollView scrollView;

    /**
     * True while fillMatrix is the chosen layout; it blocks accelerometer panning and the slide.
     */
    private boolean zoomedIn = false;

    /**
     * Set when a zoom animation starts and cleared in callbacks b and c; taps are ignored while it
     * is set.
     */
    private boolean isAnimating = false;

    /**
     * Non-null once a slide has been built; playSlideAnimation runs only while it is null, and
     * only cancelAnimation clears it.
     */
    private c_2 animationSet;

    /**
     * When true, the next onDraw clears it and starts playSlideAnimation.
     */
    private boolean pendingLeft2Right = false;

    /**
     * Overlay colour saved by applyFullFade for restoreFade.
     */
    private int savedOverlayColor = 63;

    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private boolean l2RanimEnabled = false;

    private ContentData contentData;

    private boolean accelerometerMessageDisabled = false;

    private ImageView errorView;

    private int orientation;

    private boolean animationRunning = true;

    private ProgressBar progressBar;

    public PhotoView(Context context) {
        super(context);
        initView(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        // Matrix scale type is needed for setImageMatrix to take effect.
        setScaleType(ScaleType.MATRIX);
        gestureDetector = new GestureDetector(context, this);
        gradientHeight = (int) ReaderActivity.dpToPx(180, context);
    }

    /**
     * Update panorama position based on accelerometer direction's value
     *
     * @param direction Smartphone's direction
     */
    public void translateByAccelerometer(float direction) {
        // Pans only when enabled, the photo is wider than the view, and not zoomed in; any slide
        // is cancelled first.
        if (accelerometerEnabled && !fitsWidth && !zoomedIn) {
            cancelAnimation();

            Matrix photoMatrix = getImageMatrix();

            // Each unit of direction moves the photo 6 pixels.
            photoMatrix.postTranslate(direction * 6, 0);

            float values[] = new float[9];
            // Lowest allowed translation, where the photo's right edge meets the view's right
            // edge.
            int offset = getWidth() - scaledWidth;

            photoMatrix.getValues(values);

            // Clamps into [offset, 0]. Example: width 1080 and scaledWidth 2000 give offset -920,
            // so a translation of -950 becomes -920 and one of 12 becomes 0.
            if ((values[Matrix.MTRANS_X] > 0) || (values[Matrix.MTRANS_X] < offset)) {
                if (values[Matrix.MTRANS_X] >= 0) {
                    values[Matrix.MTRANS_X] = 0;
                } else {
                    values[Matrix.MTRANS_X] = offset;
                }
                photoMatrix.setValues(values);
            }

            updateScrollOffset(values[Matrix.MTRANS_X], scaledWidth);

            invalidate();
        }
    }

    /**
     * Scales to the view height and, as side effects, records scaledWidth and fitsWidth. Example:
     * a 1000x500 photo in a 1080x1920 view scales by 3.84 to width 3840, so fitsWidth is false and
     * translation stays 0, aligning the left edges. It also calls scrollView.updateScrollBar, so
     * setScrollListener must come before the first measure with a drawable.
     */
    private Matrix computeFitWidthMatrix(float originalWidth, float originalHeight,
            float viewWidth, float viewHeight) {
        float[] v = new float[9];
        Matrix matrix = new Matrix();
        // A new Matrix is identity, so v starts as identity and only scale and translation are
        // overwritten.
        matrix.getValues(v);

        // Find the scaled dimensions
        float scaleFactor = viewHeight / originalHeight;
        scaledWidth = Math.round(scaleFactor * originalWidth);
        // Set the scaled dimensions in the matrix
        float translateX = 0;

        v[Matrix.MSCALE_X] = scaleFactor;
        v[Matrix.MSCALE_Y] = scaleFactor;

        if (viewWidth > scaledWidth) {
            fitsWidth = true;
            // A narrower photo is centred: a view width of 1080 and a scaled width of 800 give
            // translateX 140.
            translateX = (viewWidth - scaledWidth) / 2f;
            v[Matrix.MTRANS_X] = translateX;
        } else {
            fitsWidth = false;
        }

        matrix.setValues(v);
        scrollView.updateScrollBar(scaledWidth, viewWidth);

        return matrix;
    }

    /**
     * First scales to the view width; if the resulting height overflows the view, it rescales to
     * the view height, which makes translateY 0. Example: a 2000x1000 photo in a 1080x1920 view
     * scales by 0.54 to height 540, so translateY = (1920 - 540) / 2 = 690. Horizontal translation
     * is left at 0.
     */
    private Matrix computeCenteredMatrix(float originalWidth, float originalHeight, float viewWidth,
            float viewHeight) {
        float[] v = new float[9];
        Matrix matrix = new Matrix();
        matrix.getValues(v);

        // Find the scaled dimensions
        float scaleFactor = viewWidth / originalWidth;
        int scaledHeight = Math.round(scaleFactor * originalHeight);
        // Set the scaled dimensions in the matrix
        float translateY = 0;

        if (scaledHeight > viewHeight) {
            scaleFactor = viewHeight / originalHeight;
            scaledHeight = Math.round(scaleFactor * originalHeight);

            v[Matrix.MSCALE_X] = scaleFactor;
            v[Matrix.MSCALE_Y] = scaleFactor;
        } else {
            v[Matrix.MSCALE_X] = scaleFactor;
            v[Matrix.MSCALE_Y] = scaleFactor;
        }

        translateY = (viewHeight - scaledHeight) / 2f;
        v[Matrix.MTRANS_Y] = translateY;

        matrix.setValues(v);

        return matrix;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        final Drawable drawable = getDrawable();

        // Matrices and gradient are built only on the first measure with a drawable; later size or
        // drawable changes keep the cached values.
        if (drawable != null) {
            if (fillMatrix == null) {
                fillMatrix = computeCenteredMatrix(drawable.getIntrinsicWidth(),
                        drawable.getIntrinsicHeight(), this.getMeasuredWidth(),
                        this.getMeasuredHeight());
            }

            if (fitMatrix == null) {
                float[] origMatrixValues = new float[9];

                Matrix matrix = computeFitWidthMatrix(drawable.getIntrinsicWidth(),
                        drawable.getIntrinsicHeight(), this.getMeasuredWidth(),
                        this.getMeasuredHeight());
                matrix.getValues(origMatrixValues);

                setImageMatrix(matrix);

                // fitMatrix is a new Matrix filled from the values, a separate object from the
                // matrix just applied.
                fitMatrix = new Matrix();
                fitMatrix.setValues(origMatrixValues);

                // Reports the starting position: 0 when the photo is wider than the view, 0.5 when
                // it fits.
                updateScrollOffset(origMatrixValues[Matrix.MTRANS_X], scaledWidth);
            }

            if (fadeGradient == null) {
                // Vertical gradient over the bottom gradientHeight pixels, from colour 0 at the
                // top of the band to gradientColor at the bottom; CLAMP extends the first colour
                // above the band.
                fadeGradient = new LinearGradient(0, this.getMeasuredHeight() - gradientHeight, 0,
                        this.getMeasuredHeight(), 0, gradientColor, Shader.TileMode.CLAMP);
            }

            // Only in portrait does the static isLandscape flag choose the layout and zoomedIn on
            // each measure; in other orientations the matrix already set is kept.
            if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                if (PhotoView.isLandscape) {
                    zoomedIn = true;
                    setImageMatrix(fillMatrix);
                } else {
                    zoomedIn = false;
                    setImageMatrix(fitMatrix);
                }
            }
        }
    }

    public void setAccelerometerEnabled(boolean accelerometerEnabled) {
        this.accelerometerEnabled = accelerometerEnabled;

        // Disabling also cancels any slide; enabling starts nothing by itself.
        if (!accelerometerEnabled) {
            cancelAnimation();
        }
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);

        // A bitmap that arrives while the progress bar shows replaces it and makes this view
        // visible.
        if ((progressBar != null) && progressBar.isShown()) {
            progressBar.setVisibility(View.GONE);
            this.setVisibility(View.VISIBLE);
        }
    }

    public void setProgressBar(ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setShader(fadeGradient);

        // The gradient shader is painted over the whole canvas, then overlayColor is filled on
        // top, both above the photo drawn by super.onDraw.
        canvas.drawPaint(paint);
        canvas.drawColor(overlayColor);

        if (this.pendingLeft2Right) {
            pendingLeft2Right = false;
            playSlideAnimation();
        }
    }

    public void setFadeColor(int color) {
        // The gradient end gets alpha 230 and the overlay keeps the same RGB at alpha 0, so the
        // overlay is invisible until setFadeAlpha.
        gradientColor = Color.argb(230, Color.red(color), Color.green(color), Color.blue(color));
        overlayColor = Color.argb(0, Color.red(color), Color.green(color), Color.blue(color));
    }

    public void setFadeAlpha(float alpha) {
        // Alpha is fadeMaxAlpha times alpha, truncated: with the default 63 and alpha 0.5 it is
        // 31; alpha 0 or below gives 0. RGB is kept.
        overlayColor = Color.argb(alpha > 0 ? (int) (fadeMaxAlpha * alpha) : 0,
                Color.red(overlayColor), Color.green(overlayColor), Color.blue(overlayColor));

        invalidate();
    }

    public void setFadeEndPercentage(float percentage) {
        // Clamped to [0, 1] and mapped to 0 to 255, so 0.8 gives fadeMaxAlpha 204.
        if (percentage > 1f) {
            percentage = 1f;
        } else if (percentage < 0f) {
            percentage = 0f;
        }

        fadeMaxAlpha = 255f * percentage;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        // Every tap is tracked, even one that changes nothing.
        EventTracker.getInstance(getContext()).trackPhotoTap();

        // Toggles only when no zoom animation runs, the view is enabled and the photo is wider
        // than the view; zooming in also needs portrait. isLandscape is set so later measures keep
        // the chosen layout.
        if (!isAnimating && this.isEnabled() && !fitsWidth) {
            if (zoomedIn) {
                PhotoView.isLandscape = false;
                animateZoomOut();
            } else {
                if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    PhotoView.isLandscape = true;
                    animateZoomIn();
                    pendingLeft2Right = true;
                }
            }
            pendingLeft2Right = false;
        }
        return true;
    }

    /**
     * Animates from the current matrix to fitMatrix while the scroll percentage falls to 0. If
     * fitMatrix is not built yet, it only cancels the slide and disables panning. Callbacks b and
     * c later re-enable panning, and run() is posted to restart the slide.
     */
    public void animateZoomOut() {
        cancelAnimation();
        float values[] = new float[9];
        getImageMatrix().getValues(values);
        setAccelerometerEnabled(false);

        final float targetMatrixVal[] = new float[9];

        if (fitMatrix != null) {
            zoomedIn = false;

            fitMatrix.getValues(targetMatrixVal);

            final float startScaleValue = values[Matrix.MSCALE_X];
            final float startXValue = values[Matrix.MTRANS_X];
            final float startYValue = values[Matrix.MTRANS_Y];
            // currentValues aliases the snapshot, so entries other than scale and translation keep
            // their start values on every update.
            final float currentValues[] = values;

            final float basePercentage = scrollView != null ? scrollView.getPercentageOffset() : 0f;

            l anim = l.a(0f, 1f);
            anim.a(400L);
            anim.a(new OvershootInterpolator());
            anim.a(new l.b_2() {

                @Override
                public void a(l animation) {
                    float interpolationValue = (Float) animation.j();

                    // Linear blend from start to target: scale 0.54 toward 3.84 at value 0.5 gives
                    // 0.54 + 3.3 * 0.5 = 2.19.
                    float scaleValue = startScaleValue + (targetMatrixVal[Matrix.MSCALE_X] - startScaleValue) * interpolationValue;

                    Matrix matrix = getImageMatrix();

                    currentValues[Matrix.MSCALE_X] = scaleValue;
                    currentValues[Matrix.MSCALE_Y] = scaleValue;
                    currentValues[Matrix.MTRANS_X] = startXValue + (targetMatrixVal[Matrix.MTRANS_X] - startXValue) * interpolationValue;
                    currentValues[Matrix.MTRANS_Y] = startYValue + (targetMatrixVal[Matrix.MTRANS_Y] - startYValue) * interpolationValue;

                    matrix.setValues(currentValues);

                    // The percentage falls linearly to 0: base 0.8 at value 0.5 gives 0.4;
                    // setScrollPercentage replaces it with 0.5 when the photo fits.
                    float percentage = basePercentage - interpolationValue * basePercentage;

                    setScrollPercentage(percentage);

                    invalidate();
                }
            });

            anim.a(this);
            isAnimating = true;
            anim.a();
            // Arms the slide and posts run() after 800 ms, twice the 400 passed to anim.a.
            this.setEnableL2Ranim(true);
            this.postDelayed(this, (400 * 2));
        }
    }

    /**
     * Mirrors animateZoomOut but targets fillMatrix and posts no run(); because zoomedIn is true,
     * callbacks b and c leave panning off.
     */
    public void animateZoomIn() {
        cancelAnimation();
        float values[] = new float[9];
        getImageMatrix().getValues(values);
        setAccelerometerEnabled(false);

        final float targetMatrixVal[] = new float[9];

        if (fillMatrix != null) {
            zoomedIn = true;

            fillMatrix.getValues(targetMatrixVal);

            final float startScaleValue = values[Matrix.MSCALE_X];
            final float startXValue = values[Matrix.MTRANS_X];
            final float startYValue = values[Matrix.MTRANS_Y];
            final float currentValues[] = values;

            final float basePercentage = scrollView != null ? scrollView.getPercentageOffset() : 0f;

            l anim = l.a(0f, 1f);
            anim.a(400L);
            anim.a(new OvershootInterpolator());
            anim.a(new l.b_2() {

                @Override
                public void a(l animation) {
                    float interpolationValue = (Float) animation.j();

                    float scaleValue = startScaleValue
                            - (startScaleValue - targetMatrixVal[Matrix.MSCALE_X])
                            * interpolationValue;

                    Matrix matrix = getImageMatrix();

                    currentValues[Matrix.MSCALE_X] = scaleValue;
                    currentValues[Matrix.MSCALE_Y] = scaleValue;
                    // fillMatrix always has translation X 0, so X shrinks toward 0.
                    currentValues[Matrix.MTRANS_X] = startXValue * (1f - interpolationValue);
                    currentValues[Matrix.MTRANS_Y] = startYValue - (startYValue - targetMatrixVal[Matrix.MTRANS_Y])
                            * interpolationValue;

                    matrix.setValues(currentValues);

                    // The percentage moves toward the centre 0.5: base 0.2 gives 0.35 at value 0.5
                    // and 0.5 at value 1.
                    float percentage = basePercentage - interpolationValue * (basePercentage - 0.5f);

                    setScrollPercentage(percentage);

                    invalidate();
                }
            });

            anim.a(this);
            isAnimating = true;
            anim.a();
        }
    }

    @Override
    public void onShowPress(MotionEvent e) {
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {
    }

    @Override
    public void a(com.c.a.a_2 animation) {
    }

    @Override
    public void c(com.c.a.a_2 animation) {
        // Both c and b end a zoom: panning resumes only for the fitted layout, and taps are
        // accepted again.
        setAccelerometerEnabled(!zoomedIn);
        isAnimating = false;
    }

    @Override
    public void b(com.c.a.a_2 animation) {
        setAccelerometerEnabled(!zoomedIn);
        isAnimating = false;
    }

    @Override
    public void d(com.c.a.a_2 animation) {
    }

    /**
     * Builds a two-leg sweep of the horizontal translation: from the current X to getWidth() -
     * scaledWidth, then from there to half that value, which centres the photo. Example: width
     * 1080 and scaledWidth 3840 give -2760, then -1380. It needs no existing animationSet, a photo
     * wider than the view, no zoom, arming through setEnableL2Ranim and no disabling through
     * setMessageDisableAccelerometer.
     */
    public void playSlideAnimation() {
        if ((animationSet == null) && !fitsWidth && !zoomedIn && l2RanimEnabled && !accelerometerMessageDisabled) {

            setAnimationRunning(true);
            final float currentValues[] = new float[9];
            getImageMatrix().getValues(currentValues);

            float endTranslateValue = getWidth() - scaledWidth;

            l anim = l.a(currentValues[Matrix.MTRANS_X], endTranslateValue);
            anim.a(4000L);
            anim.a(new LinearInterpolator());
            anim.a(new l.b_2() {

                @Override
                public void a(l animation) {
                    float translateX = (Float) animation.j();

                    Matrix matrix = getImageMatrix();

                    currentValues[Matrix.MTRANS_X] = translateX;

                    matrix.setValues(currentValues);
                    // Every step reports the new position to the scroll view.
                    updateScrollOffset(currentValues[Matrix.MTRANS_X], scaledWidth);

                    invalidate();
                }
            });

            final float returnedValues[] = new float[9];
            getImageMatrix().getValues(returnedValues);

            // Integer division truncates toward zero, so -2761 / 2 gives -1380.
            endTranslateValue = (getWidth() - scaledWidth) / 2;

            l backAnim = l.a(getWidth() - scaledWidth, endTranslateValue);
            backAnim.a(2000L);
            backAnim.a(new LinearInterpolator());
            backAnim.a(new l.b_2() {

                @Override
                public void a(l animation) {
                    float translateX = (Float) animation.j();

                    Matrix matrix = getImageMatrix();

                    returnedValues[Matrix.MTRANS_X] = translateX;

                    matrix.setValues(returnedValues);
                    updateScrollOffset(returnedValues[Matrix.MTRANS_X], scaledWidth);

                    invalidate();
                }
            });

            animationSet = new c_2();
            animationSet.a(anim, backAnim);
            animationSet.a();
            // These callbacks only track animationRunning; none of them clears animationSet.
            animationSet.a(new com.c.a.a_2.a_3() {
                public void a(com.c.a.a_2 animation) {
                    setAnimationRunning(true);
                }

                public void b(com.c.a.a_2 animation) {
                    setAnimationRunning(false);
                }

                public void c(com.c.a.a_2 animation) {
                    setAnimationRunning(false);
                }

                public void d(com.c.a.a_2 animation) {
                }
            });
        }
    }

    public void cancelAnimation() {
        // Calls animationSet.b(), clears the field so playSlideAnimation can build a new slide,
        // and drops any pending slide request; with no slide it does nothing.
        if (animationSet != null) {
            animationSet.b();
            animationSet = null;
            pendingLeft2Right = false;
        }
    }

    /**
     * Maps translation to a fraction of the scroll range: -offset / (scaledWidth - getWidth()).
     * Example: scaledWidth 2000, width 1080 and offset -460 give 0.5, 0 gives 0 and -920 gives 1.
     * A photo that fits always gives 0.5.
     */
    private void updateScrollOffset(float offset, int scaledWidth) {
        if (scrollView != null) {
            float percentage = 0.5f;

            if (!fitsWidth) {
                percentage = -offset / (scaledWidth - this.getWidth());
            }

            scrollView.setPercentageOffset(percentage);
        }
    }

    /**
     * Used by the zoom animations; like updateScrollOffset, it forces 0.5 when the photo fits.
     */
    private void setScrollPercentage(float percentage) {
        if (scrollView != null) {
            if (fitsWidth) {
                percentage = 0.5f;
            }

            scrollView.setPercentageOffset(percentage);
        }
    }

    public void setScrollListener(PhotoScrollView listener) {
        this.scrollView = listener;
    }

    /**
     * Static, so it is shared by every PhotoView: onSingleTapUp sets it and onMeasure reads it in
     * portrait to choose fillMatrix (true) or fitMatrix (false).
     */
    public static boolean isLandscape = false;

    public void setLeft2RightRequest(boolean value) {
        pendingLeft2Right = value;
    }

    /**
     * Saves the overlay colour, raises overlay alpha to fadeMaxAlpha and sets the scroll view's
     * alpha; restoreFade puts the overlay back. Unlike the other scroll-view calls, both need a
     * scroll view.
     */
    public void applyFullFade(float alpha) {
        savedOverlayColor = overlayColor;
        setFadeAlpha(1f);

        scrollView.setAlpha(alpha);
        invalidate();
    }

    public void restoreFade(float alpha) {
        overlayColor = savedOverlayColor;
        scrollView.setAlpha(alpha);
        invalidate();
    }

    public void setErrorView(ImageView imageView) {
        this.errorView = imageView;
    }

    public ContentData getContentData() {
        return contentData;
    }

    public void setContentData(ContentData contentData) {
        this.contentData = contentData;
    }

    @Override
    public void run() {
        // Posted by animateZoomOut: turns panning back on and requests the slide;
        // playSlideAnimation's own checks still decide whether it runs.
        setAccelerometerEnabled(true);

        setLeft2RightRequest(true);

        playSlideAnimation();
        invalidate();
    }

    public void setEnableL2Ranim(boolean enableL2RAnim) {
        this.l2RanimEnabled = enableL2RAnim;
    }

    @Override
    public void a(String imageUri, View view) {
    }

    @Override
    public void a(String imageUri, View view, com.d.a.b.a.b_2 failReason) {
        // Posted so both visibility changes run on the UI thread; progressBar and errorView must
        // be set by then.
        this.post(new Runnable() {
            @Override
            public void run() {
                progressBar.setVisibility(View.GONE);
                errorView.setVisibility(View.VISIBLE);
            }
        });

    }

    @Override
    public void a(String imageUri, View view, Bitmap loadedImage) {
    }

    @Override
    public void b(String imageUri, View view) {
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    public void setMessageDisableAccelerometer(boolean messageDisableAccelerometer) {
        this.accelerometerMessageDisabled = messageDisableAccelerometer;
    }

    public void setAnimationRunning(boolean animationRunning) {
        this.animationRunning = animationRunning;
    }

    public boolean isZoomedIn() {
        return zoomedIn;
    }
}
