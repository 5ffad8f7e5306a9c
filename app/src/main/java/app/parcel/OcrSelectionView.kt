/*
 * Draws one OCR selection polygon as a custom view. The constructor stores the selection and
 * builds fill and stroke paints coloured by the selection type. onDraw fills the polygon, outlines
 * it while active and marks the touched corner. handleTouch picks which corner a touch lands on
 * and stores it in touchTarget, the state it shares with onDraw; it does not invalidate, so the
 * mark appears on the next redraw.
 */
package app.parcel

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.FrameLayout
import app.binding.FrameBinding
import pl.obsalix.smaker.ocr.OcrSelectionColors
import pl.obsalix.smaker.R
import pl.obsalix.smaker.ocr.OcrPolygon
import pl.obsalix.smaker.ocr.OcrSelection
import pl.obsalix.smaker.utils.DimensionUtils
import shapes.ShapeRects

class OcrSelectionView(context: Context, ocrSelection: OcrSelection) : FrameLayout(context, null, 0) {

    companion object {
        /**
         * Paint alpha runs from 0 to 255, so 102 gives roughly 40% opacity for the fill.
         */
        const val FILL_ALPHA = 102
        const val DEFAULT_MODE = 0
        /**
         * Given in dp and converted to pixels for the outline width.
         */
        const val STROKE_SIZE = 2
    }
    private lateinit var selection: OcrSelection
    lateinit var polygon: OcrPolygon
    val binding: FrameBinding
    private val fillPaint: Paint
    private val strokePaint: Paint
    /**
     * Corner chosen by the last handleTouch call; NONE draws no marker.
     */
    var touchTarget: TouchCorner = TouchCorner.NONE
    var selectionListener: Function0<Any> = {}
    /**
     * Only a real change triggers a redraw; onDraw adds the outline only while this is true.
     */
    var active: Boolean = false
        set(selected) {
            if (field != selected) {
                field = selected
                invalidate()
            }
        }

    /**
     * Each read builds a new OcrSelection that keeps id, type and view size from the stored
     * selection but uses the polygon field.
     */
    val currentSelection: OcrSelection
        get() = OcrSelection(selection.id, selection.type, polygon, selection.viewHeight, selection.viewWidth)

    init {
        this.selection = ocrSelection
        this.polygon = ocrSelection.coordinates
        val selectionType = ocrSelection.type
        fillPaint = Paint()
        fillPaint.style = Paint.Style.FILL
        strokePaint = Paint()
        strokePaint.strokeWidth = DimensionUtils.dpToPx(STROKE_SIZE).toFloat()
        strokePaint.style = Paint.Style.STROKE
        strokePaint.strokeJoin = Paint.Join.ROUND
        strokePaint.strokeCap = Paint.Cap.ROUND
        // Inflated with attachToRoot false and then added explicitly, so the layout root becomes
        // this view's child.
        val v = LayoutInflater.from(context).inflate(R.layout.view_ocr_selection, this, false)
        addView(v)
        if (v == null) {
            throw NullPointerException("rootView")
        }
        binding = FrameBinding(v as FrameLayout)
        // FrameLayout skips onDraw by default; without this the polygon would never be painted.
        setWillNotDraw(false)
        fillPaint.color = context.getColor(OcrSelectionColors.colorFor(selectionType))
        // Set after color because setColor also replaces alpha; the stroke keeps the colour's own
        // alpha.
        fillPaint.alpha = FILL_ALPHA
        strokePaint.color = context.getColor(OcrSelectionColors.colorFor(selectionType))
    }

    public override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (::selection.isInitialized) {
            val path = polygon.toPath()
            canvas.drawPath(path, fillPaint)
            if (active == true) {
                canvas.drawPath(path, strokePaint)
            }
            // The corner marker reuses the translucent fill paint, drawn as an oval inside the
            // corner's rect.
            when (touchTarget) {
                TouchCorner.TOUCH_TOP_LEFT -> canvas.drawOval(ShapeRects.cornerRect(polygon.topLeft), fillPaint)
                TouchCorner.TOUCH_TOP_RIGHT -> canvas.drawOval(ShapeRects.cornerRect(polygon.topRight), fillPaint)
                TouchCorner.TOUCH_BOT_LEFT -> canvas.drawOval(ShapeRects.cornerRect(polygon.bottomLeft), fillPaint)
                TouchCorner.TOUCH_BOT_RIGHT -> canvas.drawOval(ShapeRects.cornerRect(polygon.bottomRight), fillPaint)
                else -> Unit
            }
        }
    }

    /**
     * Corners are tested in a fixed order, so where hit rects overlap the earlier one wins: a
     * touch inside both the top-left and top-right rects selects TOUCH_TOP_LEFT. A miss resets
     * touchTarget to NONE and returns false.
     */
    fun handleTouch(event: MotionEvent): Boolean {
        if (ShapeRects.cornerRect(polygon.topLeft).contains(event.x, event.y)) {
            touchTarget = TouchCorner.TOUCH_TOP_LEFT
            return true
        } else if (ShapeRects.cornerRect(polygon.topRight).contains(event.x, event.y)) {
            touchTarget = TouchCorner.TOUCH_TOP_RIGHT
            return true
        } else if (ShapeRects.cornerRect(polygon.bottomLeft).contains(event.x, event.y)) {
            touchTarget = TouchCorner.TOUCH_BOT_LEFT
            return true
        } else if (ShapeRects.cornerRect(polygon.bottomRight).contains(event.x, event.y)) {
            touchTarget = TouchCorner.TOUCH_BOT_RIGHT
            return true
        } else {
            touchTarget = TouchCorner.NONE
            return false
        }
    }

    /**
     * Replaces any earlier callback; the default does nothing.
     */
    fun setListener(onSelectionChanged: Function0<Any>) {
        selectionListener = onSelectionChanged
    }

}
