/*
 * Shows the OCR images in a horizontal, snapping RecyclerView and forwards toolbar and adapter
 * actions to the presenter as events. handleState renders
 * each ViewState by rebuilding the adapter rows, the page counter and the save button, while
 * handleEvent reacts to one-off OcrEffect events such as dialogs, navigation and toolbar states.
 * Results from other screens arrive through this back stack entry's SavedStateHandle when the view
 * is created. Results are returned by writing to the previous entry's SavedStateHandle before
 * popping. currentPosition, updated by the scroll listener, ties edited images and the page
 * counter to the visible item.
 */
package pl.obsalix.smaker.ocr.ocrfiles

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearSnapHelper
import app.binding.OcrListBinding
import extensions.requireMainActivity as mainActivity
import extensions.showPhotoDialog
import app.views.CloseableInfoType
import listeners.OcrScrollListener
import app.navigation2.NavigationConfiguration
import app.navigation2.NavigationFragment
import viewmodel.BaseViewModel
import pl.obsalix.smaker.ActionGlobalCropImageFragment
import pl.obsalix.smaker.OcrMarkSelect
import pl.obsalix.smaker.R
import pl.obsalix.smaker.ocr.OcrPhotoView
import pl.obsalix.smaker.crop.CropImageBundle
import pl.obsalix.smaker.crop.CropImageData
import java.io.File

@SuppressLint("NotifyDataSetChanged")
class OcrListFragment : NavigationFragment(
    R.layout.fragment_ocr_list
) {

    /**
     * Navigation arguments, handed to OcrViewModelFactory when the presenter is created.
     */
    private val ocrSharedViewModelDelegate by navArgs<OcrListFragmentArgs>()
    /**
     * Scoped by viewModels, so the factory runs only when no presenter exists yet, and the
     * presenter survives configuration changes.
     */
    val presenter: OcrListPresenter by viewModels {
        OcrViewModelFactory(ocrSharedViewModelDelegate.ocrListBundle, 0)
    }
    override val configuration = NavigationConfiguration(withAppBottomNavigation = false)
    override val bindingInflater: (View) -> OcrListBinding = OcrListBinding::bind
    internal val viewBinding get() = binding as OcrListBinding

    override fun getViewModel(): BaseViewModel<*, *> = presenter
    /**
     * Lives as long as the fragment rather than the view; the add-photo tile, the selection
     * edits on a photo and the active selection are sent to the presenter as events.
     */
    internal val imagesAdapter = OcrListAdapter(
        OcrListCallback2(this, 1),
        OcrListCallback2(this, 2),
        OcrListCallback2(this, 3)
    )
    /**
     * Registered in a property initializer because activity result launchers must be registered
     * before the fragment is started.
     */
    val imagePickerLauncher = registerForActivityResult(
        StartActivityForResult(),
        OcrResultHandler(this)
    )

    /**
     * Zero-based adapter position of the snapped item; the toolbar shows it plus one. It is not
     * saved, so a recreated fragment starts again at 0.
     */
    internal var currentPosition = 0
    var photoFile: File? = null
    /**
     * Result listener handed to the OcrMarkSelect dialog in handleEvent.
     */
    private val photoResultListener = OcrResultHandler(this)

    // OVERRIDDEN
    override fun onDestroyView() {
        // The adapter outlives the view, so unlinking it here lets the old RecyclerView be
        // released.
        viewBinding.rvOcrImages.adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both results are read on every view creation, so a result stored while this screen was
        // on the back stack is handled on return.
        findNavController().currentBackStackEntry?.savedStateHandle?.let { handle ->
            //for contract image cropped
            handle.remove<CropImageData>("ocr_edit_photo_key")?.let {
                // The edited image is applied at currentPosition, the item last reported by the
                // scroll listener.
                presenter.handleEvent(OnImageEdited(it.imageUri, currentPosition))
            }
            // This key matches the one given to showPhotoDialog for TakePhotoOrFile, so it carries
            // a new photo rather than an edit of an existing one.
            handle.remove<CropImageData>("ocrPhotoKey")?.let {
                presenter.handleEvent(OnImageCropped(it.imageUri))
            }
        }
        with(viewBinding.ocrTopToolbar) {
            // Pages are shown one-based, starting at the first page.
            setCurrentPage(1)
            setClickListeners(
                backButtonClick = {
                    findNavController().popBackStack()
                },
                saveButtonClick = {
                    presenter.handleEvent(OnRetryClicked.INSTANCE)
                }
            )
        }
        with(viewBinding.ocrBottomToolbar) {
            // Edit and remove act on the visible photo; mark opens the section dialog; the
            // selection icons drop the active selection or remove it from its photo.
            setClickListeners(
                editClick = {
                    presenter.handleEvent(OnEditIconClicked(currentPosition))
                },
                markClick = {
                    presenter.handleEvent(OnSelectionsChanged.INSTANCE)
                },
                removeClick = {
                    presenter.handleEvent(OnRemoveIconClick(currentPosition))
                },
                cancelSelectionClick = {
                    refreshPhotoAt(currentPosition)
                    presenter.handleEvent(OnActiveSelectionChanged(null))
                },
                removeSelectionClick = {
                    selection?.let { presenter.handleEvent(OnSelectionRemoved2(it.id)) }
                }
            )
        }
        viewBinding.rvOcrImages.apply {
            val horizontalSpacing =
                DividerItemDecoration(this@OcrListFragment.context, DividerItemDecoration.HORIZONTAL)
            // getDrawable may return null; the !! throws if the spacing drawable cannot be loaded.
            horizontalSpacing.setDrawable(
                ResourcesCompat.getDrawable(
                    this@OcrListFragment.resources,
                    R.drawable.item_spacing_small,
                    null
                )!!
            )
            this.addItemDecoration(horizontalSpacing)
            adapter = imagesAdapter
            val snap = LinearSnapHelper()
            snap.attachToRecyclerView(this)
            // Stores the snapped position and updates the counter (position 2 shows page 3) and
            // the bottom toolbar's icons.
            this.addOnScrollListener(OcrScrollListener(snap, this@OcrListFragment))
        }
    }

    override fun handleEvent(event: Any) {
        when (event) {
            is TakePhotoOrFile -> showPhotoDialog(
                this, "ocrPhotoKey", imageRequest = event.imageRequest
            )
            is ShowCloseableInfoView -> viewBinding.clCloseableInfoView.apply {
                isVisible = true
                // Closing the view reports the shown type back to the presenter.
                setContentAndButtonClick(event.type) {
                    presenter.handleEvent(OnCloseableViewCloseIconClick(event.type))
                }
            }
            is ShowLoading -> {
                // This only hides the info view; no loading indicator is shown here.
                viewBinding.clCloseableInfoView.isVisible = false
            }
            is HideLoading -> findNavController().let {
                // HideLoading closes this screen after setting a flag on the previous entry that
                // asks it to force its loaded view state.
                it.previousBackStackEntry?.savedStateHandle?.set(
                    "ocr_force_loaded_view_state",
                    true
                )
                it.popBackStack()
            }
            is NavigateToCropImageFragment -> findNavController().navigate(
                ActionGlobalCropImageFragment(
                    CropImageBundle(
                        uri = event.imageUri,
                        photoKey = event.photoKey
                    )
                )
            )
            is NavigateToAddRecipeOcr -> findNavController().let {
                // The image list must be set before popping, so the previous screen finds it when
                // it resumes.
                it.previousBackStackEntry?.savedStateHandle?.set(
                    "ocr_images_list",
                    event.images
                )
                it.popBackStack()
            }
            is ShowOcrMarkDialog -> mainActivity().dialogManager.show(
                OcrMarkSelect(photoResultListener, event.dialogFlags)
            )
            is ChangeBottomToolbarState -> {
                viewBinding.ocrBottomToolbar.setSelectionState(event.ocrSelection)
            }
            is ChangeTopToolbarSaveButtonState -> {
                viewBinding.ocrTopToolbar.setSaveButtonState(event.isEnable)
            }
            is HandleNewSelection -> {
                // Asks the presenter whether to show the selection hint, then puts every item into
                // selection mode for the chosen section.
                presenter.handleEvent(
                    OnTryToShowCloseableInfoView(CloseableInfoType.OcrMakeSelectionInfo)
                )
                imagesAdapter.measuredHeight = event.selectionType
                // A full rebind is needed because selectionType applies to all items at once.
                imagesAdapter.notifyDataSetChanged()
            }
        }
    }

    override fun handleState(viewState: Any) {
        val state = viewState as ViewState
        imagesAdapter.apply {
            // Every new state resets selectionType to null, so any state update ends the selection
            // mode set by HandleNewSelection.
            items = state.adapterItems
            measuredHeight = null
            notifyDataSetChanged()
        }
        viewBinding.ocrTopToolbar.setPagesCount(state.images.size)
        // currentPosition is kept across states, so the counter stays on the visible page when the
        // items change.
        viewBinding.ocrTopToolbar.setCurrentPage(currentPosition + 1)
        // Save is enabled only if some image has a selection; images with 0 and 1 selections
        // enable it, and images with 0 and 0 do not.
        viewBinding.ocrTopToolbar.setSaveButtonState(state.images.any { it.ocrSelections.isNotEmpty() })
        // Sent on every rendered state; the presenter decides whether the tutorial actually
        // appears.
        presenter.handleEvent(
            OnTryToShowCloseableInfoView(CloseableInfoType.OcrPhotosTutorial)
        )
    }

    /**
     * Sets the info text matching [type] and the action of the view's button.
     */
    private fun View.setContentAndButtonClick(
        type: CloseableInfoType,
        onClick: () -> Unit
    ) {
        viewBinding.clOcrCloseableInfo.setOnClickListener { onClick() }
        // As an expression, this when must cover every CloseableInfoType, so adding a type fails
        // to compile until its text is given here.
        viewBinding.tvCloseableIntoText.text = when (type) {
            CloseableInfoType.OcrPhotosTutorial ->
                context.getString(R.string.ocr_files_list_photos_tutorial)
            CloseableInfoType.OcrMakeSelectionInfo ->
                context.getString(R.string.ocr_files_list_make_selection_info)
        }
    }

    fun refreshPhotoAt(itemPosition: Int) {
        // Does nothing when the item is not laid out, or when its holder is not an
        // OcrPhotoViewHolder.
        viewBinding.rvOcrImages.findViewHolderForAdapterPosition(itemPosition)?.let {
            ((it as? OcrPhotoViewHolder)?.binding?.rootView as? OcrPhotoView)?.clearSelection()
        }
    }
}
