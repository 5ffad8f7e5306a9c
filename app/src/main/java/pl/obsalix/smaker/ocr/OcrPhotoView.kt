/*
 * Displays a photo with draggable four-corner OCR selection boxes on top of it, and turns taps and
 * drags into selection edits. Touches on the selection layer go to handleTouch first: it either
 * drags a corner of the active box or picks which box is active. When it declines a touch, it
 * records the touch point, and the resulting click reaches placePendingSelection. That method
 * either drops a new default-sized box of the pending type at that point or activates the box
 * under it. Every edit is reported as a fresh OcrImage through onImageDataChanged, and every
 * change of active box through onSelectionChanged.
 */
package pl.obsalix.smaker.ocr

import android.content.Context
import android.graphics.PointF
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.FrameLayout
import androidx.core.view.children
import databinding.OcrPhotoViewBinding
import app.parcel.OcrSelectionView
import app.parcel.TouchCorner
import pl.obsalix.backend.SmakerService
import pl.obsalix.smaker.R
import app.recipe.model.RecipeSection
import kotlin.math.max
import kotlin.math.min

class OcrPhotoView @JvmOverloads constructor(context: Context, attrs: AttributeSet) :
    FrameLayout(context, attrs, 0) {
    val binding: OcrPhotoViewBinding

    private var imageUri: Uri? = null
    /**
     * Cache of the last list built by getSelections; the child views, not this field, are the
     * source of truth.
     */
    @JvmField
    var selections = listOf<OcrSelection>()
    /**
     * While non-null, the next tap on the selection layer creates a box of this type instead of
     * selecting or dragging; placePendingSelection resets it afterwards.
     */
    var pendingSelectionType: RecipeSection? = null
    private var activeSelection: OcrSelectionView? = null
    /**
     * Where the last touch that no selection claimed landed; placePendingSelection reads it
     * because click events carry no coordinates.
     */
    private var lastTouchPoint = PointF(0.toFloat(), 0.toFloat())

    var onImageDataChanged: (OcrImage) -> Unit = {}
    var onSelectionChanged: (OcrSelection?) -> Unit = {}

    /**
     * Built fresh on each read from the current child views; it needs setData to have set imageUri
     * first, or the !! throws.
     */
    private val imageData
        get() = OcrImage(imageUri!!, getSelections())

    init {
        // Inflated without attaching and then added by hand, so the inflated root is the single
        // child that the binding is bound to.
        val view = LayoutInflater.from(context).inflate(
            R.layout.view_ocr_photo,
            this,
            false
        )
        addView(view)

        binding = OcrPhotoViewBinding.bind(view)
        binding.background.setOnClickListener { clearActiveSelection(this) }
        binding.ocrSelections.setOnClickListener { placePendingSelection(this) }
        binding.ocrSelections.setOnTouchListener { _, event -> handleTouch(this, event) }
    }

    private fun setImage(uri: Uri) {
        binding.image.setImageURI(uri)
    }

    private fun setUpSelections(selections: List<OcrSelection>) {
        // Old views are removed first, so each call replaces the boxes instead of adding to them;
        // it does not fire onImageDataChanged.
        binding.ocrSelections.removeAllViews()

        selections.forEach {
            val view = OcrSelectionView(context, it)
            binding.ocrSelections.addView(view)
            // Every corner edit reported by the view is forwarded to onImageDataChanged.
            view.setListener { notifyDataChanged(this) }
        }
    }

    fun clearSelection() {
        setNewActiveSelection(null)
    }

    fun getSelections(): List<OcrSelection> {
        // Every child of ocrSelections is cast to OcrSelectionView, so nothing else may be added
        // to that container.
        selections = binding.ocrSelections.children
            .map { it as OcrSelectionView }
            .map { it.currentSelection }
            .toList()
        return selections
    }

    fun setData(ocrImage: OcrImage) {
        // The URI is stored before the boxes are built, because their listeners read imageData,
        // which needs it.
        imageUri = ocrImage.uri
        setImage(imageUri!!)
        setUpSelections(ocrImage.ocrSelections)
    }

    fun setSelections(selections: List<OcrSelection>) {
        setUpSelections(selections)
    }

    private fun setNewActiveSelection(selection: OcrSelectionView?) {
        // Re-selecting the same view returns early, so onSelectionChanged fires only on a real
        // change.
        if (activeSelection == selection) return

        activeSelection?.active = false
        activeSelection = selection
        activeSelection?.active = true

        // Reports the model of the newly active box, or null when nothing is active.
        onSelectionChanged(activeSelection?.currentSelection)
    }

    companion object {
        fun handleTouch(view: OcrPhotoView, event: MotionEvent): Boolean {
            return with(view) {
                // While a placement is pending, every touch is only recorded, and false lets the
                // layer's own click handling run placePendingSelection.
                if (pendingSelectionType != null) {
                    lastTouchPoint = PointF(event.x, event.y)
                    return false
                }

                val newActiveSelection: OcrSelectionView? = when (event.actionMasked) {
                    MotionEvent.ACTION_DOWN -> {
                        // The active box gets the first chance to claim the touch, so it wins over
                        // boxes it overlaps.
                        if (activeSelection?.handleTouch(event) == true)
                            activeSelection
                        else {
                            // Check if another selection was clicked
                            binding.ocrSelections.children.map { it as OcrSelectionView }
                                .find { it.handleTouch(event) }
                        }
                    }
                    // Commits the dragged corner to the finger's final position and notifies
                    // listeners. If no corner was being dragged, the result is null and the touch
                    // counts as a possible click.
                    MotionEvent.ACTION_UP -> activeSelection?.run {
                        when (touchTarget) {
                            TouchCorner.TOUCH_TOP_LEFT -> polygon.topLeft.set(event.x, event.y)
                            TouchCorner.TOUCH_TOP_RIGHT -> polygon.topRight.set(event.x, event.y)
                            TouchCorner.TOUCH_BOT_LEFT -> polygon.bottomLeft.set(event.x, event.y)
                            TouchCorner.TOUCH_BOT_RIGHT -> polygon.bottomRight.set(event.x, event.y)
                            else -> return@run null
                        }
                        // Reset touch target
                        touchTarget = TouchCorner.NONE
                        invalidate()
                        selectionListener()

                        activeSelection
                    }
                    // Only moves strictly inside the box view's bounds are applied; leaving the
                    // view ends the drag.
                    MotionEvent.ACTION_MOVE -> activeSelection?.run {
                        if (event.x > 0 && event.x < measuredWidth &&
                            event.y > 0 && event.y < measuredHeight
                        ) {
                            // Destructuring follows the data-class component order (topLeft,
                            // topRight, bottomRight, bottomLeft), not clockwise-from-top-right
                            // naming.
                            val (topLeft, topRight, bottomRight, bottomLeft) = polygon
                            val touchPoint = PointF(event.x, event.y)

                            val boundTarget = polygon.touchRadius.toFloat()
                            // A dragged corner must stay at least touchRadius from the opposite
                            // corners on both axes. For top-left with topRight.x 300,
                            // bottomRight.x 320 and a touchRadius of 40, x must stay below 260.
                            val movingAllowed = when (touchTarget) { // TRY TO NOT ALLOW FOR CROSSING
                                TouchCorner.TOUCH_TOP_LEFT ->
                                    touchPoint.x < min(topRight.x, bottomRight.x) - boundTarget &&
                                        touchPoint.y < min(bottomLeft.y, bottomRight.y) - boundTarget
                                TouchCorner.TOUCH_TOP_RIGHT ->
                                    touchPoint.x > max(topLeft.x, bottomLeft.x) + boundTarget &&
                                        touchPoint.y < min(bottomLeft.y, bottomRight.y) - boundTarget
                                TouchCorner.TOUCH_BOT_LEFT ->
                                    touchPoint.x < min(topRight.x, bottomRight.x) - boundTarget &&
                                        touchPoint.y > max(topLeft.y, topRight.y) + boundTarget
                                TouchCorner.TOUCH_BOT_RIGHT ->
                                    touchPoint.x > max(topLeft.x, bottomLeft.x) + boundTarget &&
                                        touchPoint.y > max(topLeft.y, topRight.y) + boundTarget
                                else -> true
                            }

                            when (touchTarget) {
                                TouchCorner.TOUCH_TOP_LEFT -> OcrPolygon.calculateAngles(
                                    touchPoint,
                                    topRight,
                                    bottomLeft
                                )
                                TouchCorner.TOUCH_TOP_RIGHT -> OcrPolygon.calculateAngles(
                                    touchPoint,
                                    topLeft,
                                    bottomRight
                                )
                                TouchCorner.TOUCH_BOT_LEFT -> OcrPolygon.calculateAngles(
                                    touchPoint,
                                    topLeft,
                                    bottomRight
                                )
                                TouchCorner.TOUCH_BOT_RIGHT -> OcrPolygon.calculateAngles(
                                    touchPoint,
                                    topRight,
                                    bottomLeft
                                )
                                else -> {}
                            }

                            // A rejected move drops the drag by clearing touchTarget. Later moves
                            // in the same gesture then yield null, so the box stays put.
                            if (movingAllowed) {
                                when (touchTarget) {
                                    TouchCorner.TOUCH_TOP_LEFT -> topLeft.set(event.x, event.y)
                                    TouchCorner.TOUCH_TOP_RIGHT -> topRight.set(event.x, event.y)
                                    TouchCorner.TOUCH_BOT_LEFT -> bottomLeft.set(event.x, event.y)
                                    TouchCorner.TOUCH_BOT_RIGHT -> bottomRight.set(event.x, event.y)
                                    else -> return@run null
                                }
                                invalidate()
                            } else {
                                touchTarget = TouchCorner.NONE
                                invalidate()
                            }
                        } else {
                            touchTarget = TouchCorner.NONE
                            invalidate()
                        }

                        activeSelection
                    }
                    else -> null
                }

                // Claimed touches stop parent views, such as a scrolling container, from
                // intercepting the rest of the gesture.
                if (newActiveSelection != null) {
                    view.parent.requestDisallowInterceptTouchEvent(true)
                    view.setNewActiveSelection(newActiveSelection)
                } else lastTouchPoint = PointF(event.x, event.y)

                // Returning true consumes the event, so no click follows a drag or corner grab.
                newActiveSelection != null
            }
        }

        fun placePendingSelection(view: OcrPhotoView) {
            with(view) {
                // Runs only when a type is pending; the block builds an axis-aligned rectangle
                // centred on the last touch.
                val newSelection = pendingSelectionType?.run {
                    val selectionDefaultWidth = context.resources.getDimensionPixelSize(
                        R.dimen.ocr_default_width_ingredients
                    )
                    val selectionDefaultHeight = context.resources.getDimensionPixelSize(
                        R.dimen.ocr_default_height_title
                    )
                    // Largest allowed centre. For a 1000 px-wide layer and a 200 px-wide box, it
                    // is 1000 - 50 - 100 = 850.
                    val upperBoundX = binding.ocrSelections.run {
                        measuredWidth - 50 - selectionDefaultWidth / 2f
                    }
                    val upperBoundY = binding.ocrSelections.run {
                        measuredHeight - 50 - selectionDefaultHeight / 2f
                    }

                    // Center of the new selection, kept 50 px away from the edges
                    val centerPoint = PointF(
                        if (lastTouchPoint.x > upperBoundX) upperBoundX else lastTouchPoint.x,
                        if (lastTouchPoint.y > upperBoundY) upperBoundY else lastTouchPoint.y
                    ).apply {
                        // Smallest allowed centre on each axis. With the box above and a 100 px
                        // height, a touch at (900, 20) yields the centre (850, 100), the corners
                        // (750, 50) and (950, 150).
                        if (x < 50 + selectionDefaultWidth / 2f)
                            x = 50 + selectionDefaultWidth / 2f
                        if (y < 50 + selectionDefaultHeight / 2f)
                            y = 50 + selectionDefaultHeight / 2f
                    }

                    val topLeft = PointF(
                        centerPoint.x - selectionDefaultWidth / 2f,
                        centerPoint.y - selectionDefaultHeight / 2f
                    )
                    val topRight = PointF(topLeft.x + selectionDefaultWidth, topLeft.y)
                    val bottomRight = PointF(topRight.x, topRight.y + selectionDefaultHeight)
                    val bottomLeft = PointF(topLeft.x, topLeft.y + selectionDefaultHeight)

                    OcrPolygon(
                        topLeft,
                        topRight,
                        bottomRight,
                        bottomLeft
                    )

                } ?: run {
                    // No pending selection: activate the one containing the last touch point
                    setNewActiveSelection(
                        binding.ocrSelections.children.map { it as OcrSelectionView }
                            .find { selectionView ->
                                val point = lastTouchPoint
                                val polygon = selectionView.polygon
                                val corners = arrayOf(
                                    polygon.topLeft,
                                    polygon.topRight,
                                    polygon.bottomRight,
                                    polygon.bottomLeft
                                )
                                // Ray casting: an odd number of crossed edges means the point is inside
                                var inside = false
                                var previous = corners.size - 1
                                for (current in corners.indices) {
                                    val corner = corners[current]
                                    val previousCorner = corners[previous]
                                    // The edge counts as crossed when it spans the point's y and
                                    // the point lies left of where the edge meets that horizontal
                                    // line. The first test also rules out a zero divisor.
                                    if ((corner.y > point.y) != (previousCorner.y > point.y) &&
                                        point.x < (point.y - corner.y) * (previousCorner.x - corner.x) /
                                        (previousCorner.y - corner.y) + corner.x
                                    ) {
                                        inside = !inside
                                    }
                                    previous = current
                                }
                                inside
                            }
                    )
                    return
                }

                // pendingSelectionType is still non-null here because it is cleared only at the
                // end. The container's measured size is stored with the coordinates it was
                // measured in.
                val newSelectionView = OcrSelectionView(
                    context,
                    OcrSelection(
                        SmakerService.preferences.nextUniqueId(),
                        pendingSelectionType!!,
                        newSelection,
                        binding.ocrSelections.measuredHeight,
                        binding.ocrSelections.measuredWidth
                    )
                )
                binding.ocrSelections.addView(newSelectionView)
                newSelectionView.setListener { notifyDataChanged(this) }
                // Listeners get the image data including the new box before it becomes active.
                onImageDataChanged(imageData)

                setNewActiveSelection(newSelectionView)
                // Cleared last, so the next tap is handled as an ordinary select or drag.
                pendingSelectionType = null
            }
        }

        private fun notifyDataChanged(view: OcrPhotoView) {
            view.onImageDataChanged(view.imageData)
        }

        private fun clearActiveSelection(view: OcrPhotoView) {
            view.setNewActiveSelection(null)
        }
    }
}
