/*
 * Picasso callback of the app's image views. For a SmakerImageView (kind 18) a finished load
 * shows the image (Idle) and a failed one the error look (Error); for an AddImageImageView
 * (kind 16) a finished load shows its edit and remove buttons again.
 */
package pl.obsalix.smaker.views.image

import android.view.View
import com.squareup.picasso.Callback
import pl.obsalix.smaker.views.EditAndRemoveButtonsView
import app.image.LoadingState

class ImageLoadCallback(private val view: View, private val kind: Int) : Callback {

    override fun onSuccess() {
        when (kind) {
            16 -> ((view as AddImageImageView).binding.secondView as EditAndRemoveButtonsView).visibility = View.VISIBLE
            else -> (view as SmakerImageView).updateState(LoadingState.Idle)
        }
    }

    override fun onError(e: Exception) {
        when (kind) {
            16 -> Unit
            else -> (view as SmakerImageView).updateState(LoadingState.Error)
        }
    }
}
