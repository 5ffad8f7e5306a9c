/*
 * A runnable posted to a view's message queue; its kind picks what it does to the view. Kind 3
 * shows a SavingView.
 */
package app.views

import android.view.View
import pl.obsalix.smaker.views.SavingView

class ViewRunnable(private val view: View, private val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            3 -> (view as SavingView).show()
        }
    }
}
