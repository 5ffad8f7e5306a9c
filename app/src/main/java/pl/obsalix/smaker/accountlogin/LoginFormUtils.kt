/*
 * Helpers of the sign-in, sign-up and nick forms: a field in error shows no error icon (it would
 * cover the field's end icon, e.g. the password toggle), and the form's scroll view brings a view
 * (the first field in error, the error text) into sight.
 */
package pl.obsalix.smaker.accountlogin

import android.graphics.Rect
import android.view.View
import androidx.core.widget.NestedScrollView
import com.google.android.material.textfield.TextInputLayout

fun TextInputLayout.hideErrorIcon() {
    errorIconDrawable = null
}

fun NestedScrollView.scrollToView(view: View) {
    post {
        val rect = Rect()
        view.getDrawingRect(rect)
        offsetDescendantRectToMyCoords(view, rect)
        smoothScrollTo(0, rect.top)
    }
}
