/*
 * Serves as one listener class for many click handlers: index picks how target is cast and which
 * action runs, and the clicked view is never read.
 */
package app.views

import android.view.View
import android.widget.EditText
import app.dispatch.ClickAction
import app.recipe.ocr.AddRecipeHostCallback
import app.recipe.ocr.HolderClickListener
import pl.obsalix.smaker.views.DoubleIconToolbar
import pl.obsalix.smaker.views.RotatedButtonWithIconView
import pl.obsalix.smaker.views.SearchView

class ViewClickDispatcher(val target: Any, val index: Int) : View.OnClickListener {

    // index tells which kind of object target is and which action it runs
    override fun onClick(view: View?) {
        when (index) {
            0 -> (target as HolderClickListener)()
            1 -> (target as HolderClickListener)()
            2 -> (target as CredentialsLoginEvent).action()
            3 -> (target as ClickAction)()
            4 -> (target as DoubleIconToolbar).onLabelClicked()
            5 -> (target as ErrorInfo).refreshClick()
            6 -> (target as ClickAction)()
            7 -> (target as RotatedButtonWithIconView).callOnClick()
            // Runs the optional clear callback, empties the input, then reports an empty phrase to
            // the change listener.
            8 -> with (target as SearchView) {
                onClearClick?.invoke()
                (binding.text as EditText).setText(null)
                onSearchPhraseChange.invoke("")
            }
            // Index 9 and every unlisted index make the same call; a target of the wrong type for
            // its index throws ClassCastException.
            9 -> (target as AddRecipeHostCallback)()
            else -> (target as AddRecipeHostCallback)()
        }
    }

}
