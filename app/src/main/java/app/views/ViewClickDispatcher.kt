/*
 * Serves as one listener class for many click handlers: index picks how target is cast and which
 * action runs, and the clicked view is never read.
 */
package app.views

import android.view.View
import app.dispatch.ClickAction
import app.recipe.ocr.AddRecipeHostCallback
import app.recipe.ocr.HolderClickListener
import pl.obsalix.smaker.views.DoubleIconToolbar

class ViewClickDispatcher(val target: Any, val index: Int) : View.OnClickListener {

    // index tells which kind of object target is and which action it runs
    override fun onClick(view: View?) {
        when (index) {
            0 -> (target as HolderClickListener)()
            1 -> (target as HolderClickListener)()
            4 -> (target as DoubleIconToolbar).onLabelClicked()
            5 -> (target as ErrorInfo).refreshClick?.invoke()
            6 -> (target as ClickAction)()
            // Index 9 and every unlisted index make the same call; a target of the wrong type for
            // its index throws ClassCastException.
            9 -> (target as AddRecipeHostCallback)()
            else -> (target as AddRecipeHostCallback)()
        }
    }

}
