/*
 * Inflates a fixed layout as its only child, checks that its three required child views exist, and
 * copies an optional text from XML attributes into the label view.
 */
package pl.obsalix.smaker.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import pl.obsalix.smaker.R
import androidx.viewbinding.ViewBindings

class HBarWithText(
    context: Context,
    attrs: AttributeSet?,
) :
    ConstraintLayout(context, attrs, 0) {

    init {
        val v =
            LayoutInflater.from(context).inflate(R.layout.view_hbar_with_text, this, false)
        addView(v)
        // Every child view of the inflated layout is required
        val label = run {
            // missingId is moved forward just before each lookup, so when the chain falls through
            // to the throw it names the first absent view in the order barEnd, barStart, label.
            // For example, if barEnd is found but barStart is null, missingId stays at barStart.
            var missingId = R.id.barEnd
            if (ViewBindings.findChildViewById<View>(v, R.id.barEnd) != null) {
                missingId = R.id.barStart
                if (ViewBindings.findChildViewById<View>(v, R.id.barStart) != null) {
                    missingId = R.id.label
                    val labelView = ViewBindings.findChildViewById(v, R.id.label) as TextView?
                    if (labelView != null) {
                        return@run labelView
                    }
                }
            }
            throw NullPointerException(
                "Missing required view with ID: " + v.resources.getResourceName(missingId)
            )
        }

        // Without an AttributeSet, as when built in code, the label keeps the text from its
        // layout. A null string at index 0 also leaves that text unchanged.
        if (attrs != null) {
            context.obtainStyledAttributes(attrs, R.styleable.HBarWithText, 0, 0).apply {
                getString(0)?.let {
                    label.text = it
                }
                recycle()
            }
        }
    }
}
