/*
 * Displays a title and a description for an OCR processing state. The constructor inflates a
 * layout, checks in order that desc, title and viewStateOcrProcessing exist, and wraps the first
 * two in a binding that the setters write to.
 */
package pl.obsalix.smaker.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.OcrProcessingBinding
import pl.obsalix.smaker.R
import androidx.viewbinding.ViewBindings

class OcrProcessingView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    val binding: OcrProcessingBinding

    init {
        val v =
            LayoutInflater.from(context).inflate(R.layout.view_ocr_processing, this, false)
        addView(v)
        // Every child view of the inflated layout is required
        binding = run {
            var missingId = R.id.desc
            val desc = ViewBindings.findChildViewById(v, R.id.desc) as TextView?
            if (desc != null) {
                missingId = R.id.title
                val title = ViewBindings.findChildViewById(v, R.id.title) as TextView?
                if (title != null) {
                    missingId = R.id.viewStateOcrProcessing
                    // viewStateOcrProcessing is only checked for presence and type and is not
                    // stored in the binding, but its absence still aborts construction with the
                    // exception below.
                    if ((ViewBindings.findChildViewById(v, R.id.viewStateOcrProcessing) as LinearLayout?) != null) {
                        // The root is cast to ConstraintLayout, so any other root type in the
                        // layout throws ClassCastException here.
                        return@run OcrProcessingBinding(v as ConstraintLayout, desc, title)
                    }
                }
            }
            throw NullPointerException(
                "Missing required view with ID: " + v.resources.getResourceName(missingId)
            )
        }
    }

    fun setDescription(description: String) {
        // The binding is filled in init, so these setters work as soon as construction returns,
        // even before the view is attached.
        binding.desc.setText(description)
    }

    fun setTitle(title: String) {
        binding.title.setText(title)
    }
}
