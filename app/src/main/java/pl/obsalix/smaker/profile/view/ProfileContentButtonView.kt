/*
 * Builds a compound button for profile content: the constructor inflates a fixed layout as the
 * only child of this ConstraintLayout, then resolves three required children into a binding and
 * fails fast if any is absent. Clicks on the whole view go through setListener, and presenter must
 * be assigned before it is read.
 */
package pl.obsalix.smaker.profile.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.ProfileContentButtonBinding
import listeners.ClickListener
import androidx.viewbinding.ViewBindings
import pl.obsalix.smaker.R
import app.profile.content.AddButtonType

class ProfileContentButtonView @JvmOverloads constructor(
   context: Context,
   attrs: AttributeSet
) : ConstraintLayout(context, attrs, 0) {

    val binding: ProfileContentButtonBinding
    lateinit var presenter: AddButtonType

    init {
        // Passing this as the parent without attaching lets the layout's root resolve its layout
        // parameters against this view before addView attaches it.
        val view = LayoutInflater.from(context).inflate(R.layout.view_profile_content_button, this, false)
        addView(view)
        binding = run {
            // missingId moves forward before each lookup, so the exception names the first child
            // that was not found. For example, if btnIcon and btnTextH exist but btnTextV does
            // not, the message names btnTextV.
            var missingId = R.id.btnIcon
            val btnIcon = ViewBindings.findChildViewById(view, R.id.btnIcon) as ImageView?
            if (btnIcon != null) {
                missingId = R.id.btnTextH
                val btnTextH = ViewBindings.findChildViewById(view, R.id.btnTextH) as TextView?
                if (btnTextH != null) {
                    missingId = R.id.btnTextV
                    val btnTextV = ViewBindings.findChildViewById(view, R.id.btnTextV) as TextView?
                    if (btnTextV != null) {
                        return@run ProfileContentButtonBinding(view as ConstraintLayout, btnIcon, btnTextH, btnTextV)
                    }
                }
            }
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
    }

    /**
     * A view holds a single click listener, so this replaces any listener set earlier on the whole
     * view.
     */
    fun setListener(onItemClick: Function1<*, *>) {
        setOnClickListener(ClickListener(2, this, onItemClick))
    }
}
