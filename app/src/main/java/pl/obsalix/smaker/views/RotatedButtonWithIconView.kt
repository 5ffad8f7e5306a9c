/*
 * Combines a MaterialButton, a separate image and a shadow view from one layout. The same
 * XML drawable is given to both the button and the image. Button taps are relayed as clicks on
 * this outer view, so a listener set on the outer view fires when the inner button is tapped.
 */
package pl.obsalix.smaker.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.button.MaterialButton
import app.binding.RotatedIconBinding
import pl.obsalix.smaker.R
import androidx.viewbinding.ViewBindings

class RotatedButtonWithIconView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0) {

    val binding: RotatedIconBinding

    init {
        val v =
            LayoutInflater.from(context).inflate(R.layout.view_rotated_button_with_icon, this, false)
        addView(v)
        // Every child view of the inflated layout is required
        binding = run {
            // Lookups run in the order button, icon, shadow, and missingId names the first one
            // absent. shadow is kept as a plain View because only its presence and reference are
            // needed.
            var missingId = R.id.button
            val button = ViewBindings.findChildViewById(v, R.id.button) as MaterialButton?
            if (button != null) {
                missingId = R.id.icon
                val icon = ViewBindings.findChildViewById(v, R.id.icon) as ImageView?
                if (icon != null) {
                    missingId = R.id.shadow
                    val shadow = ViewBindings.findChildViewById<View>(v, R.id.shadow)
                    if (shadow != null) {
                        return@run RotatedIconBinding(v as ConstraintLayout, button, icon, shadow)
                    }
                }
            }
            throw NullPointerException(
                "Missing required view with ID: " + v.resources.getResourceName(missingId)
            )
        }

        if (attrs != null) {
            context.obtainStyledAttributes(attrs, R.styleable.RotatedButtonWithIconView, 0, 0)
                .apply {
                    // The same Drawable object is handed to both the button and the image, so one
                    // attribute sets both visuals.
                    getDrawable(1)?.let {
                        findViewById<MaterialButton>(R.id.button)!!.setIcon(it)
                        findViewById<ImageView>(R.id.icon)!!.setImageDrawable(it)
                    }
                    getString(0)?.let {
                        findViewById<MaterialButton>(R.id.button)!!.text = it
                    }
                    recycle()
                }
        }

        // performClick runs this outer view's own click listener and sends its accessibility click
        // event. Without this relay, the inner button would consume the tap and listeners on the
        // outer view would never fire.
        findViewById<MaterialButton>(R.id.button)!!.setOnClickListener {
            performClick()
        }
    }

    companion object {
        const val DEFAULT_STYLE = 0
    }
}
