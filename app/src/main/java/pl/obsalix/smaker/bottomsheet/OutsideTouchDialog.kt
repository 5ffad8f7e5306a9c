/*
 * A bottom sheet dialog that inspects each touch before normal dispatch. When a press starts
 * outside the focused text field, it drops that field's focus and hides the soft keyboard.
 */
package pl.obsalix.smaker.bottomsheet

import android.content.Context
import android.graphics.Rect
import android.view.MotionEvent
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import com.google.android.material.bottomsheet.BottomSheetDialog

// Clears focus and hides the keyboard when touching outside the focused input
class OutsideTouchDialog(private val context: Context, theme: Int): BottomSheetDialog(context, theme) {

    /**
     * Reused buffer for the field's screen position, so no array is allocated per touch.
     */
    private val location = IntArray(2)

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            val view = currentFocus
            if (view is EditText) {
                // The field's rectangle comes from its screen position plus its size and is tested
                // against the touch's raw screen coordinates.
                view.getLocationOnScreen(location)
                val left = location[0]
                val top = location[1]
                val bottom = top + view.height
                val right = left + view.width
                val boundsRect = Rect(left, top,right,bottom)
                if (!boundsRect.contains(event.rawX.toInt(), event.rawY.toInt())) {
                    view.clearFocus()
                    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(view.windowToken, 0)
                }
            }
        }
        // The event is always passed on, so the touch still reaches its target.
        return super.dispatchTouchEvent(event)
    }
}
