/*
 * Screen that shows the image from its CropImageBundle and saves it for the screen that opened
 * it. Confirm asks the view model to save; when the saved image comes back (UploadedState), it is
 * put into the previous back stack entry's saved state as CropImageData under the bundle's
 * photoKey, and the screen closes. The toolbar's left icon and CropCompleteEvent close it without
 * a result; a failed save shows the error view with a retry.
 */
package pl.obsalix.smaker.crop

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelLazy
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBinding
import app.navigation2.NavigationConfiguration
import app.navigation2.NavigationFragment
import pl.obsalix.smaker.R
import pl.obsalix.smaker.views.DoubleIconToolbar
import pl.obsalix.smaker.views.ErrorView

class CropImageFragment : NavigationFragment(R.layout.fragment_crop_image) {

    private val navArgs by navArgs<CropImageFragmentArgs>()

    /**
     * The view model reads the bundle from its SavedStateHandle, which the default factory fills
     * from this fragment's arguments.
     */
    private val viewModelLazy: Lazy<CropImageViewModel> = run {
        val owner = lazy(LazyThreadSafetyMode.NONE, ViewModelOwnerProducer(CropImageFragmentOwnerProducer(this)))
        ViewModelLazy(
            CropImageViewModel::class,
            ViewModelStoreProducer(owner),
            ViewModelFactoryProducer(this, owner),
            CreationExtrasProducer(owner)
        )
    }

    override val configuration = NavigationConfiguration(withAppBottomNavigation = false)
    override val bindingInflater: ((View) -> ViewBinding)? = null

    override fun getViewModel(): CropImageViewModel = viewModelLazy.value

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ViewCompat.requireViewById<DoubleIconToolbar>(view, R.id.toolbar).onLeftIconClicked = CropEventAction(this, 0)
        ViewCompat.requireViewById<Button>(view, R.id.confirmButton).setOnClickListener {
            getViewModel().dispatch(CropConfirmEvent.instance)
        }
    }

    override fun handleState(state: Any) {
        val viewState = state as CropViewState
        val view = requireView()
        ViewCompat.requireViewById<ImageView>(view, R.id.image).setImageURI(viewState.uri)
        ViewCompat.requireViewById<ProgressBar>(view, R.id.progress).visibility = View.GONE
        ViewCompat.requireViewById<Button>(view, R.id.confirmButton).isEnabled = viewState.state != CropUploadStatus.Uploaded
    }

    override fun handleEvent(event: Any) {
        val view = requireView()
        when (event) {
            CropSavingEvent.instance -> {
                ViewCompat.requireViewById<ErrorView>(view, R.id.errorView).reset()
                ViewCompat.requireViewById<ProgressBar>(view, R.id.progress).visibility = View.VISIBLE
                ViewCompat.requireViewById<Button>(view, R.id.confirmButton).isEnabled = false
            }
            is UploadedState -> {
                findNavController().previousBackStackEntry?.savedStateHandle?.set(
                    navArgs.cropImageBundle.photoKey,
                    CropImageData(event.imageId ?: "", event.uri)
                )
                findNavController().navigateUp()
            }
            is CropErrorState -> {
                ViewCompat.requireViewById<ProgressBar>(view, R.id.progress).visibility = View.GONE
                ViewCompat.requireViewById<ErrorView>(view, R.id.errorView).showError(event.cause, CropEventAction(this, 1))
            }
            CropCompleteEvent.instance -> findNavController().navigateUp()
        }
    }
}
