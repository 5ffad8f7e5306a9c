/*
 * Shows a page's rotated side button while the page is bound: start() shows it, stop() hides it
 * again and runs callback.
 */
package pl.obsalix.smaker.reader.content

import android.view.View
import androidx.core.view.isVisible

class RotatedButtonController(val button: View) {

    var isActive = false

    var callback: () -> Unit = {}

    fun start() {
        isActive = true
        button.isVisible = true
    }

    fun stop() {
        isActive = false
        button.isVisible = false
        callback()
    }
}
