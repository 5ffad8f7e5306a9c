/*
 * Starts a photo choice for one of four fragment types. If a source is given, it opens the camera
 * or the system picker at once; if not, it shows an action sheet. The camera path first creates a
 * temp file, keeps it in photoFile and passes it to p0.v. Every other source builds an
 * ACTION_GET_CONTENT image intent and sends it through deliverIntent. deliverIntent copies
 * photoFile, and for AddRecipeHostFragment also photoKey, onto the target fragment, then fires
 * that fragment's launcher.
 */
package pl.obsalix.smaker.bottomsheet.photo

import android.content.Context
import android.content.Intent

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment

import app.recipe.ocr.ActionBottomSheet

import java.io.File

import pl.obsalix.smaker.MainActivity
import pl.obsalix.smaker.bottomsheet.BottomSheetController
import pl.obsalix.smaker.bottomsheet.content.ContentActionHandler
import pl.obsalix.smaker.ocr.ocrfiles.OcrListFragment
import pl.obsalix.smaker.profile.myprofile.UserProfileFragment
import pl.obsalix.smaker.reader.slider.ContentsSliderFragment
import pl.obsalix.smaker.recipe.add.host.AddRecipeHostFragment
import pl.obsalix.smaker.utils.ImageFormat
import pl.obsalix.smaker.utils.createCameraIntent
import pl.obsalix.smaker.utils.createUserTempFile
import app.navigation2.NavigationFragment

class PhotoBottomSheet(

    activity: MainActivity,
    val coordinator: CoordinatorLayout,
    val fragment: NavigationFragment,
    val photoKey: String,
    val allowMultiple: Boolean?,
    source: PhotoSource?

) : BottomSheetController(
    coordinator,
    activity
) {
    // current file
    var photoFile: File? = null

    // application context
    val context: Context = activity.applicationContext

    /**
     * This block runs after the property initializers above, so context is already set when
     * launchPicker uses it.
     */
    init {

        // has source
        source?.let {

            // A non-null source skips the sheet; a null source falls through to run, which shows
            // an ActionBottomSheet with ContentActionHandler code 2.
            launchPicker(it, fragment)

        } ?: run {

            // show bottom sheet
            showSheet(ActionBottomSheet(ContentActionHandler(this, 2), 0.toByte()))
        }
    }

    // take a camera picture or launch the system file picker
    fun launchPicker(source: PhotoSource,
                       fragment: NavigationFragment
    ) {
        // Only CAMERA creates a file; every other source goes to the content picker.
        if (source == PhotoSource.CAMERA) {

            // camera picture
            photoFile = createUserTempFile(context, ImageFormat.TMP)
            // photoFile was assigned on the line above, so the non-null assertion holds here.
            createCameraIntent(fragment.requireContext(), photoFile!!) { deliverIntent(fragment, it) }

        }  else deliverIntent(

           fragment, // implicit intent
                Intent()
                    .setAction(Intent.ACTION_GET_CONTENT)
                    .setType("image/*")
                    .apply {
                        // is ocr call?
                        if (photoKey == "ocrPhotoKey") {

                            // Multiple selection is requested only when photoKey equals
                            // "ocrPhotoKey".
                            putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
                        }
                    }
            )
    }

    // launch intent
    fun deliverIntent(target: Fragment, intent: Intent) {

        // Each branch copies photoFile only when it is non-null, so a target keeps its own file
        // otherwise. A fragment outside these four types throws IllegalArgumentException.
        when (target) {

            is UserProfileFragment -> {

                photoFile?.let { target.photoFile = it }
                target.avatarPickerLauncher.launch(intent)
            }

            is AddRecipeHostFragment -> {

                // Only this target also receives the photo key, stored as pendingTitle.
                target.pendingTitle = photoKey
                photoFile?.let { target.photoFile = it }
                target.galleryLauncher.launch(intent)
            }

            is OcrListFragment -> {

                photoFile?.let { target.photoFile = it }
                target.imagePickerLauncher.launch(intent)
            }

            is ContentsSliderFragment -> {

                photoFile?.let { target.photoFile = it }
                target.photoPickerLauncher.launch(intent)
            }

            else -> throw IllegalArgumentException("Unknown fragment $target")
        }
    }
}
