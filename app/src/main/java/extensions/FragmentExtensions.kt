/*
 * Fragment helpers that reach the hosting MainActivity: the activity itself, the success dialog,
 * and the bottom-sheet dialogs it shows for a content preview (save options) and for picking a photo.
 */
package extensions

import androidx.fragment.app.Fragment
import app.navigation2.NavigationFragment
import app.util.AppUtils
import pl.obsalix.backend.pojo.preview.ContentPreview
import pl.obsalix.smaker.MainActivity
import pl.obsalix.smaker.Photo
import pl.obsalix.smaker.SavingContentPreview
import pl.obsalix.smaker.bottomsheet.photo.PhotoSource

/**
 * Throws IllegalStateException when the fragment is not attached, and ClassCastException when its
 * activity is not a MainActivity.
 */
fun Fragment.requireMainActivity(): MainActivity = requireActivity() as MainActivity

/** Shows the success dialog (an image above a label) on the activity's dialog manager. */
fun Fragment.showDimensionsDialog(imageResId: Int, stringResId: Int) =
    AppUtils.showDimensionsDialog(this, imageResId, stringResId)

fun showContentPreviewDialog(fragment: Fragment, contentPreview: ContentPreview) {
    fragment.requireMainActivity().dialogManager.show(SavingContentPreview(contentPreview))
}

@JvmName("showContentPreviewDialogOn")
fun Fragment.showContentPreviewDialog(contentPreview: ContentPreview) = showContentPreviewDialog(this, contentPreview)

/**
 * photoKey names the result for the target fragment; a null imageRequest shows the choice sheet,
 * a given one opens that source at once.
 */
fun showPhotoDialog(
    fragment: Fragment,
    target: NavigationFragment,
    photoKey: String,
    hasPhoto: Boolean?,
    imageRequest: PhotoSource?
) {
    fragment.requireMainActivity().dialogManager.show(Photo(target, photoKey, hasPhoto, imageRequest))
}

fun showPhotoDialog(
    fragment: NavigationFragment,
    photoKey: String,
    hasPhoto: Boolean? = null,
    imageRequest: PhotoSource? = null
) = showPhotoDialog(fragment, fragment, photoKey, hasPhoto, imageRequest)
