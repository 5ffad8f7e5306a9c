/*
 * A hidden overlay that runs photo product detection for the search screen. attach must run first.
 * It stores the fragment, coordinator layout and callbacks and registers the activity result
 * launcher. startDetection uploads the photo in the fragment's lifecycle scope. If the task is not
 * ready at once, it polls until the task is ready, an error occurs or the attempts run out. The
 * companion helpers switch the UI between the detecting, error and result states, and detectionJob
 * keeps whichever coroutine is running so cancelDetection can stop it.
 */
package pl.obsalix.smaker.search.detection

import app.dispatch.ClickAction
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import databinding.ViewDetectionPhotoBinding
import extensions.requireMainActivity
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logging.AppLogger
import app.navigation2.NavigationFragment
import pl.obsalix.backend.SmakerService
import pl.obsalix.smaker.ActionGlobalCropImageFragment
import pl.obsalix.smaker.R
import pl.obsalix.smaker.crop.CropImageBundle
import pl.obsalix.smaker.home.HomeDataLoader
import pl.obsalix.smaker.profile.myprofile.ProfileViewBinder
import pl.obsalix.smaker.utils.ImageFormat
import pl.obsalix.smaker.utils.createUserTempFile
import pl.obsalix.smaker.utils.showRetrySnackbar
import app.recipe.ocr.ActionBottomSheet
import app.status.ApiStatus
import app.status.DetectionTaskDetails
import app.views.SearchMode

/**
 * A [FrameLayout] showing the progress of photo detection. Detected products are put into the
 * toolbar's search view as a query.
 */
class PhotoDetectionView(context: Context, attrs: AttributeSet?)
  : FrameLayout(context, attrs) {

  var activityLauncher: ActivityResultLauncher<*>? = null

  var searchMode: SearchMode? = null

  var fragment: NavigationFragment? = null

  var coordinatorLayout: CoordinatorLayout? = null

  var homeCallbacks: HomeDataLoader? = null

  val binding: ViewDetectionPhotoBinding

  var photoUri: Uri? = null

  /**
   * Holds the upload coroutine first and then the polling coroutine, so a cancel stops whichever
   * stage is running.
   */
  var detectionJob: Job? = null

  init {
    // The layout is inflated without attaching and then added by hand. The view stays GONE until
    // detection starts.
    val view = LayoutInflater.from(context).inflate(R.layout.view_detection_photo, this, false)
    addView(view)
    binding = ViewDetectionPhotoBinding.bind(view)
    visibility = View.GONE
  }

  /**
   * Uploads [photoUri] for detection and, while the task is not ready, polls its state.
   */
  fun startDetection(photoUri: Uri) {
    // A new detection cancels any earlier one.
    detectionJob?.cancel()
    // If no fragment is attached, nothing is launched and the job is null.
    detectionJob = fragment?.lifecycleScope?.launch {
      showDetectingState(this@PhotoDetectionView)
      val response = SmakerService.uploadDetectionImage(photoUri)
      if (response.isSuccess()) {
        val task = response.data!!
        if (task.status == ApiStatus.Ready) {
          showResults(this@PhotoDetectionView, task)
        } else {
          // Polling runs in its own coroutine and replaces detectionJob, so cancelDetection
          // reaches the polling too.
          detectionJob = fragment?.lifecycleScope?.launch {
            val taskId = task.taskId
            // Counts successful polls that found the task not ready yet.
            var result = 0
            // Polls the task state every 3 seconds, at most 20 times
            while (result < 20) {
              delay(3000L)
              val polled = SmakerService.detectFromUrl(taskId)
              if (polled.isSuccess()) {
                val details = polled.data!!
                // A ready task breaks out before the counter grows, so the timeout sheet below
                // never shows after results.
                if (details.status == ApiStatus.Ready) {
                  showResults(this@PhotoDetectionView, details)
                  break
                }
              }
              if (polled.isSuccess()) {
                result++
              } else {
                AppLogger.e(polled.cause, "Error while obtaining detection task")
                showError(this@PhotoDetectionView, polled.cause!!, ClickAction(27, this@PhotoDetectionView, taskId))
                break
              }
            }
            // The counter reaches 20 only after 20 successful polls that were not ready, about 60
            // seconds at 3 seconds each. The same sheet as for an empty result is then shown.
            if (result == 20) {
              setDetectionState(false)
              fragment?.childFragmentManager?.let {
                ActionBottomSheet(ProfileViewBinder(13)).showSheet(it)
              }
            }
          }
        }
      } else {
        AppLogger.e(response.cause, "Error while starting detection task")
        // A failed upload offers a retry carrying the original photo uri.
        showError(this@PhotoDetectionView, response.cause!!, ClickAction(28, this@PhotoDetectionView, photoUri))
      }
    }
  }

  /**
   * Shows the detection hint and hands a temporary file over for the photo
   */
  fun pickPhoto() {
    Toast.makeText(context, R.string.detection_hint, Toast.LENGTH_SHORT).show()
    // Needs activityLauncher from attach, otherwise the cast throws. The camera writes into the
    // temporary file, whose uri is kept for the result callback.
    val createTempFile = createUserTempFile(context, ImageFormat.TMP)
    photoUri = FileProvider.getUriForFile(context, "pl.obsalix.smaker", createTempFile)
    (activityLauncher as ActivityResultLauncher<Intent>).launch(Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, photoUri))
  }

  /**
   * Shows or hides the detection progress and toggles the toolbar controls accordingly
   */
  private fun setDetectionState(isDetecting: Boolean) {
    // Both the overlay and its loader follow the flag. While detecting, the bottom navigation is
    // hidden and the add-recipe button is disabled.
    visibility = if (isDetecting) View.VISIBLE else View.GONE
    binding.detectionLoader.visibility = if (isDetecting) View.VISIBLE else View.GONE
    homeCallbacks?.run {
      fragment.requireMainActivity().setBottomNavigationVisible(!isDetecting)
      fragment.requireMainActivity().mainToolbarView.setAddRecipeBtnEnabled(!isDetecting)
    }
    fragment?.requireMainActivity()?.mainToolbarView?.searchView?.setDetectionState(isDetecting)
  }

  /**
   * Cancel the detection if in progress
   */
  fun cancelDetection() {
    // Cancelling the job does not reset the UI, so the state is switched off here as well.
    detectionJob?.cancel()
    setDetectionState(false)
  }

  /**
   * Binds the view to its hosting fragment and registers the activity result callback
   */
  fun attach(fragment: NavigationFragment,
             coordinatorLayout: CoordinatorLayout,
             searchMode: SearchMode,
             homeCallbacks: HomeDataLoader?
  ) {
    this.fragment = fragment
    this.searchMode = searchMode
    this.homeCallbacks = homeCallbacks
    this.coordinatorLayout = coordinatorLayout
    // AndroidX requires result launchers to be registered before the fragment is started, so
    // attach has to be called early in the fragment's life.
    // A taken photo opens the crop screen, which hands its result back under "ocrDetectionPhotoKey"
    // for the fragment to start the detection.
    activityLauncher = fragment.registerForActivityResult(StartActivityForResult()) { result ->
      if (result.resultCode == Activity.RESULT_OK) {
        photoUri?.let { fragment.findNavController().navigate(ActionGlobalCropImageFragment(CropImageBundle(it, "ocrDetectionPhotoKey"))) }
      }
    }
  }

  companion object {
    const val DEFAULT_STATE = 0

    /**
     * Switches the view into the detecting state
     */
    fun showDetectingState(photoDetectionView: PhotoDetectionView) = photoDetectionView.run {
      // Shows the overlay and loader and locks the toolbar controls.
      setDetectionState(true)
    }

    /**
     * Shows an error state snackbar with retry action for specified [cause]
     */
    fun showError(photoDetectionView: PhotoDetectionView,
                  cause: Throwable,
                  retryAction: () -> Unit) = photoDetectionView.run {
      // Leaves the detecting state before offering the retry. With no coordinator layout, no
      // snackbar appears.
      setDetectionState(false)
      coordinatorLayout?.let { showRetrySnackbar(it, context, cause, retryAction) }
    }

    /**
     * Hides the detection progress and puts the detected products into the search view as a
     * query, or shows a bottom sheet when nothing was detected
     */
    fun showResults(photoDetectionView: PhotoDetectionView, task: DetectionTaskDetails) {
      photoDetectionView.run {
        setDetectionState(false)
        val products = task.products
        // A null product list and an empty one both lead to the bottom sheet.
        if (!products.isNullOrEmpty()) {
          AppLogger.log("Detection results: ${products.joinToString()}")
          // The products become one comma-separated query, for example egg and milk give "egg,
          // milk".
          fragment?.requireMainActivity()?.mainToolbarView?.searchView?.setQuery(products.joinToString(", "))
        } else {
          fragment?.childFragmentManager?.run {
            ActionBottomSheet(ProfileViewBinder(13)).showSheet(this)
          }
        }
      }
    }
  }
}
