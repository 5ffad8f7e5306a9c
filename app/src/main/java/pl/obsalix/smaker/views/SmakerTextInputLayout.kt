/*
 * Extends the material text input layout so that whenever error or helper text is switched on, the
 * start padding of the area around that indicator text is removed. Both overrides let the
 * superclass enable the indicator first, then adjust the padding, and log any failure instead of
 * propagating it.
 */
package pl.obsalix.smaker.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import logging.AppLogger
import app.views.IndicatorType

class SmakerTextInputLayout(
    context: Context, attrs: AttributeSet?
) : TextInputLayout(context, attrs, 0) {


    override fun setErrorEnabled(errorEnabled: Boolean) {
        super.setErrorEnabled(errorEnabled)

        // Only enabling adjusts padding; disabling leaves the container's padding as it is.
        if (!errorEnabled) return

        // The padding change walks parents of internal views, so any exception is caught and
        // logged rather than breaking the enable call.
        try {
            adjustIndicatorPadding(IndicatorType.Error)
        } catch (e: Exception) {
            AppLogger.e(e, "Change error indicator text padding error")
        }
    }

    override fun setHelperTextEnabled(helperTextEnabled: Boolean) {
        super.setHelperTextEnabled(helperTextEnabled)

        if (!helperTextEnabled) return

        try {
            adjustIndicatorPadding(IndicatorType.Helper)
        } catch (e: Exception) {
            AppLogger.e(e, "Change helper indicator text padding error")
        }
    }

    // Removes the start padding of the area that holds the indicator text.
    fun adjustIndicatorPadding(type: IndicatorType) {
        // Finds the indicator TextView by type.viewId, goes up two parents and zeroes only the
        // start padding of that grandparent, keeping top, end and bottom. A cast failure here
        // throws to the callers, which catch it.
        val textView = findViewById<TextView>(type.viewId)!!
        val indicatorContainer = textView.parent as ViewGroup
        val container = indicatorContainer.parent as View

        container.apply {
            setPaddingRelative(0, paddingTop, paddingEnd, paddingBottom)
        }
    }

}
