/*
 * Inflates the local cookbook layout into this frame and checks that its category, title and image
 * views exist, so a layout missing any of them fails when the tile is constructed.
 */
package pl.obsalix.smaker.cookbooks

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import pl.obsalix.smaker.R

class CookBookLocalTile(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    init {

        val view = LayoutInflater.from(context).inflate(R.layout.view_cookbook_local, this, false)
        addView(view)

        view.apply {

            // The lookup results are discarded; each call only verifies that the view is present.
            findViewById<TextView>(R.id.cookbookCategory) ?: missingView(R.id.cookbookCategory)
            findViewById<TextView>(R.id.cookbookTitle) ?: missingView(R.id.cookbookTitle)
            findViewById<ImageView>(R.id.image) ?: missingView(R.id.image)
            this as ConstraintLayout
        }
    }

    /**
     * Returns Nothing, so it fits the right side of the elvis checks; the message carries the
     * resource name of the absent id.
     */
    private fun missingView(id: Int): Nothing = NullPointerException("Missing required view with ID: ${resources.getResourceName(id)}").let { throw it }
}
