/*
 * Click listener that does nothing; set on a view only so it consumes taps.
 */
package home.items

import android.view.View

class NoOpClickListener : View.OnClickListener {
    override fun onClick(view: View) {
    }
}
