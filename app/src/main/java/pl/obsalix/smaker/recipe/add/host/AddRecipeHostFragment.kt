/*
 * Hosts the multi-step add or edit recipe flow in a swipe-disabled pager whose pages come from the
 * view model's state. View model states reach handleState, which builds the page adapter once,
 * refreshes its items and shows loading and error views. One-off side effects reach handleEvent,
 * which moves between pages, toggles the next or publish button and navigates to the crop, OCR
 * list and photo screens. Results left by those screens in the back stack entry are sent to the
 * view model when the view is created. titles, stepCount and the pager position together drive the
 * step header.
 */
package pl.obsalix.smaker.recipe.add.host

import analytics.AnalyticsEvent
import analytics.Analytics
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.snackbar.Snackbar
import app.compat.ApiCompat.cropSelections
import app.binding.AddRecipeHostBinding
import extensions.requireMainActivity
import extensions.showDimensionsDialog
import extensions.showPhotoDialog
import java.io.File
import logging.AppLogger.d as logD
import app.navigation2.NavigationConfiguration
import app.recipe.ocr.ActionBottomSheet
import app.navigation2.NavigationFragment
import viewmodel.BaseViewModel
import pl.obsalix.smaker.ActionGlobalCropImageFragment
import pl.obsalix.smaker.AddRecipeMethodChange
import pl.obsalix.smaker.R
import pl.obsalix.smaker.crop.CropImageData
import pl.obsalix.smaker.ocr.OcrImage
import pl.obsalix.smaker.ocr.ocrfiles.OcrListBundle
import pl.obsalix.smaker.utils.applyInsets
import pl.obsalix.smaker.utils.setColoredText
import pl.obsalix.smaker.utils.showErrorSnackbarFromResource

class AddRecipeHostFragment :
    NavigationFragment(
        R.layout.fragment_add_recipe_host
    ) {
    /**
     * recipeId goes to the view model factory; a positive value also switches the toolbar to the
     * edit label.
     */
    val navArgs by navArgs<AddRecipeHostFragmentArgs>()
    override val configuration = NavigationConfiguration(withAppBottomNavigation = false)
    internal val viewModel: AddRecipeHostViewModel by viewModels {
        AddRecipeViewModelFactory(this, navArgs.recipeId)
    }

    override val bindingInflater: (View) -> AddRecipeHostBinding = AddRecipeHostBinding::bind
    private val viewBinding get() = binding as AddRecipeHostBinding

    override fun getViewModel(): BaseViewModel<*, *> = viewModel

    /**
     * Outlives the view: onDestroyView only detaches it from the pager, and the next Loaded state
     * reattaches it because the pager's adapter is then null.
     */
    private var stepsAdapter: AddRecipeHostListAdapter? = null
    /**
     * Filled in onViewCreated and indexed by pager position, so it needs an entry for every page
     * index below stepCount.
     */
    private lateinit var titles: Array<String>
    /**
     * Last value of EnablePublishButton; it decides the button state only while the last page is
     * shown.
     */
    @JvmField var ocrForceLoaded = false
    /**
     * Kept so onDestroyView can dismiss it.
     */
    var ocrErrorSnackbar: Snackbar? = null
    /**
     * The action sheet shown last; AddRecipeHostCallback dismisses it before showing a new one.
     */
    var navigator: ActionBottomSheet? = null
    var photoFile: File? = null

    private val viewPager get() = viewBinding.viewPager

    /**
     * Set from the adapter's item count on each Loaded state. Before that it is 0, so stepCount -
     * 1 is -1 and every page counts as the last one.
     */
    @JvmField var stepCount = 0
    var pendingTitle = ""

    /**
     * Registered as a field initializer because result launchers must be registered before the
     * fragment is created.
     */
    val galleryLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ImageResultCallback(this))

    /**
     * Runs only while the callback is enabled, and then sends the same OnBackClicked event as the
     * toolbar's left icon.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            viewModel.processEvent(if (viewPager.currentItem == 0) FirstStepState.INSTANCE else OnRecipeListLoaded.INSTANCE)
        }
    }
    /**
     * Given to the AddRecipeMethodChange dialog shown on OnDiscardDraftClicked.
     */
    private val dialogListener = ImageResultCallback(this@AddRecipeHostFragment)

    override fun handleState(viewState: Any): Unit = with(viewBinding) {
        val state = viewState as AddRecipeHost.ViewState
        val reason = state.cause
        when (state.state) {

            RecipeLoadState.FirstStepLoading -> Unit

            RecipeLoadState.Loaded -> {
                setLoading(false)
                errorView.reset()
                bottomButtons.visibility = View.VISIBLE
                // The elvis keeps one adapter instance, so later Loaded states change its items
                // instead of replacing the pager's pages.
                stepsAdapter = stepsAdapter ?: AddRecipeHostListAdapter(
                    this@AddRecipeHostFragment,
                    BaseInformationListeners(
                        HostEventHandler(this@AddRecipeHostFragment, 0),
                        HostEventHandler(this@AddRecipeHostFragment, 1),
                        HostEventHandler(this@AddRecipeHostFragment, 6),
                        HostEventHandler(this@AddRecipeHostFragment, 7),
                        AddRecipeHostCallback(this@AddRecipeHostFragment, 4),
                        AddRecipeHostCallback(this@AddRecipeHostFragment, 3),
                        HostEventHandler(this@AddRecipeHostFragment, 8)
                    ),
                    IngredientsListeners(
                        HostEventHandler(this@AddRecipeHostFragment, 9),
                        HostEventHandler(this@AddRecipeHostFragment, 10)
                    ),
                    PreparationStepsListeners(
                        HostEventHandler(this@AddRecipeHostFragment, 11),
                        HostEventHandler(this@AddRecipeHostFragment, 5),
                        HostEventHandler(this@AddRecipeHostFragment, 2)
                    ),
                    AdditionalInformationListeners(
                        HostEventHandler(this@AddRecipeHostFragment, 3),
                        HostEventHandler(this@AddRecipeHostFragment, 4),
                        AddRecipeHostCallback(this@AddRecipeHostFragment, 2)
                    )
                )
                stepsAdapter!!.items = state.reduce()
                stepsAdapter!!.notifyDataSetChanged()
                // Must be set before updateStepHeader below, which compares the pager position
                // with it.
                stepCount = stepsAdapter!!.items.size
                // The adapter is attached only when the pager has none, so the current page is
                // kept on later Loaded states.
                if (viewPager.adapter == null) {
                    viewPager.setAdapter(stepsAdapter)
                }
                updateStepHeader()
                setOcrProcessingVisible(false)
            }

            // Hides the pager behind the loading view. It needs an earlier Loaded state to have
            // created the adapter, since the !! throws otherwise.
            RecipeLoadState.LastStepLoading -> {
                setLoading(true)
                stepsAdapter!!.items = state.reduce()
                stepsAdapter!!.notifyDataSetChanged()
            }

            RecipeLoadState.RecipeCreated, RecipeLoadState.RecipeUpdated -> {
                findNavController().apply {
                    // The recipe id is written into the previous entry's handle under "recipeKey"
                    // before popping, so that screen can read it once it is shown again.
                    previousBackStackEntry?.savedStateHandle?.set("recipeKey", state.recipeId)
                }
                findNavController().popBackStack()
                showDimensionsDialog(
                    imageResId = R.drawable.ic_add_recipe_dialog,
                    stringResId = if (state.state == RecipeLoadState.RecipeCreated) {
                        R.string.recipe_create_success_msg
                    } else {
                        R.string.recipe_update_success_msg
                    }
                )
            }

            // Runs only when a cause is present. It hides the bottom buttons and retries with a
            // reload carrying the same cause.
            RecipeLoadState.FirstStepLoadedError -> reason?.run {
                bottomButtons.apply {
                    visibility = View.GONE
                }
                errorView.showError(reason) {
                    viewModel.processEvent(RetryFirstStepLoad(navArgs.recipeId))
                }
            }

            RecipeLoadState.LastStepLoadedError -> reason?.run {
                // The error is shown only when the user is on the last page. The retry event
                // follows the page index: with four steps the last index is 3, which sends
                // ProcessStepThreeError, and index 2 sends ProcessStepTwoError.
                if (viewPager.currentItem == stepCount - 1) {
                    errorView.showError(reason) {
                        when (viewPager.currentItem) {
                            2 -> viewModel.processEvent(OnSaveDraftClicked.INSTANCE)
                            3 -> viewModel.processEvent(OnOcrTaskStarted.INSTANCE)
                            else -> throw NotImplementedError()
                        }
                    }
                }
            }

            RecipeLoadState.CreateRecipeError,
            RecipeLoadState.UpdateRecipeError -> {
                // Re-enables the button so the user can publish again. The retry repeats a create
                // or an update, matching the failed state.
                bottomButtons.setNextButtonEnabled(true)
                savingView.visibility = View.GONE
                reason?.run {
                    errorView.showError(reason) {
                        if (state.state == RecipeLoadState.CreateRecipeError) {
                            viewModel.processEvent(OnAddPhotoRequested.INSTANCE)
                        } else {
                            viewModel.processEvent(OnOcrFormFilled.INSTANCE)
                        }
                    }
                }
            }

            RecipeLoadState.OcrTaskUploading -> {
                // Hidden again by the next Loaded state.
                setOcrProcessingVisible(true)
            }

            RecipeLoadState.OcrTaskUploadingError -> {
                setOcrProcessingVisible(false)
                // These OCR error states must carry a cause, or the !! throws.
                errorView.showError(reason!!) {
                    viewModel.processEvent(OnStepNavigationRequested.IngredientsStep)
                }
            }

            RecipeLoadState.OcrTaskRerunError -> {
                errorView.showError(reason!!) {
                    viewModel.processEvent(OnStepNavigationRequested.BasicStep)
                }
            }
        }
    }

    override fun handleEvent(event: Any) {
        when (event) {
            is OnLastStepStateChanged -> {
                findNavController().popBackStack()
            }

            is OnPublishClicked -> {
                // Moves one page forward and refreshes the header. If the new page is the last
                // one, the draft is saved: with 4 items, moving from 2 to 3 gives 3 + 1 == 4.
                viewPager.currentItem++
                updateStepHeader()
                viewPager.adapter?.let {
                    if (viewPager.currentItem + 1 == it.itemCount) {
                        viewModel.processEvent(OnSaveDraftClicked.INSTANCE)
                    }
                }
            }

            is OnRetryPublishClicked -> {
                // Moves one page back.
                viewPager.currentItem--
                updateStepHeader()
            }

            is NavigateToPhotoEditor -> {
                showPhotoDialog(
                    this,
                    event.photoKey,
                    null,
                    event.imageRequest
                )
            }

            is EnableNextButton -> {
                // Applies only to pages before the last one; the last page's button follows
                // EnablePublishButton instead.
                if (viewPager.currentItem < stepCount - 1) {
                    viewBinding.bottomButtons.setNextButtonEnabled(event.isEnabled)
                }
            }

            is EnablePublishButton -> {
                // The flag is stored on every event, but the button changes only when the pager is
                // on or past the last page.
                ocrForceLoaded = event.isEnabled
                if (viewPager.currentItem >= stepCount - 1) {
                    viewBinding.bottomButtons.setNextButtonEnabled(ocrForceLoaded)
                }
            }

            is OnAdditionalInformationEvent -> {
                notifyStepChanged()
            }

            is SendPublishEvent -> {
                Analytics.trackEvent(
                    requireContext(),
                    event = AnalyticsEvent.ADD_RECIPE_PUBLISH_CLICK,
                    value = when (event.photosCount) {
                        0 -> "opis"
                        1 -> "zdjecie_opis"
                        else -> "kilka_zdjec_opis"
                    },
                )
            }

            is OnDiscardDraftClicked -> {
                requireMainActivity().dialogManager.show(
                    AddRecipeMethodChange(dialogListener)
                )
            }

            is NavigateToCropImageFragment -> {
                findNavController().navigate(ActionGlobalCropImageFragment(event.cropImageBundle))
            }

            is NavigateToOcrListFragment -> {
                findNavController().navigate(ActionAddRecipeHostFragmentToOcrListFragment(event.ocrListBundle))
            }

            is CropAndPrepareImageSelections -> {
                // Only images with at least one selection are cropped, and the results for all
                // images are joined into one list for the view model.
                val preparedOcrSelections = event.ocrImagesList
                    .filter { it.ocrSelections.isNotEmpty() }
                    .map { ocrImage -> cropSelections(requireContext(), ocrImage) }
                    .flatten()
                viewModel.processEvent(OnOcrImageSelectionsReady(ArrayList(preparedOcrSelections)))
            }

            is OnBackToListClicked -> {
                // Kept in a field so it can be dismissed when the view is destroyed.
                ocrErrorSnackbar = showErrorSnackbarFromResource(viewBinding.snackbarContainer,
                    requireContext(),
                    R.string.ocr_processing_tasks_error
                )
            }
        }
    }

    private fun notifyStepChanged() {
        val position = viewBinding.viewPager.currentItem
        // Maps the page index to a FragmentStep by ordinal, so FragmentStep needs an entry for
        // each page.
        val step = FragmentStep.values()[position]
        viewModel.processEvent(CheckIfAllRequiredAreFilledOut(step))
    }

    /**
     * Sets the title, the step counter and the button label for the current page, then asks the
     * view model to re-check the next button. Example: position 0 with stepCount 4 formats the
     * counter with 1 and 4.
     */
    private fun updateStepHeader() = with(viewBinding) {
        val position = viewPager.currentItem
        headerTitle.text = titles[position]
        val nextStepText = resources.getString(
            R.string.add_recipe_step_number_format,
            position + 1, stepCount // Position is 0-based
        )
        setColoredText(nextStepText, stepNumber, R.color.color_primary, hintText = null)
        bottomButtons.apply {
            setNextButtonText(
                getString(
                    if (viewPager.currentItem >= stepCount - 1) {
                        R.string.button_publish
                    } else {
                        R.string.button_next
                    }
                )
            )
        }
        notifyStepChanged()
    }

    private fun setLoading(isLoading: Boolean) = with(viewBinding) {
        // The pager and the loading view are never visible at the same time.
        viewPager.visibility = if (isLoading) View.GONE else View.VISIBLE
        loader.visibility = if (isLoading) View.VISIBLE else View.GONE
        if (isLoading) loader.startShimmer() else loader.stopShimmer()
    }

    private fun setOcrProcessingVisible(isVisible: Boolean) = with(viewBinding.ocrProcessingView) {

        // Title and description are set on every call, including when the view is hidden.
        visibility = if (isVisible) View.VISIBLE else View.GONE
        with(resources) {
            setTitle(getString(R.string.ocr_processing_view_title_main))
            setDescription(getString(R.string.ocr_processing_view_desc_main))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment is the lifecycle owner, so the callback is removed automatically when the
        // fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }

    override fun onDestroyView() {
        // Detaches the adapter, which outlives the view, so the destroyed pager no longer holds
        // it.
        viewPager.adapter = null
        ocrErrorSnackbar?.dismiss()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Takes the results that other screens left in this entry's handle, so each is handled
        // once and not again when the view is recreated.
        findNavController().currentBackStackEntry?.savedStateHandle?.let {
            val cropImageStateMain: CropImageData? = it.remove("mainPhotoKey")
            val cropImageStateStep: CropImageData? = it.remove("preparationPhotoKey")
            val savedNewOcrImages: List<OcrImage>? = it.remove("ocr_images_list")
            val photosAdapterState: CropImageData? = it.remove("ocrPhotoKey")
            val ocrForceLoadedViewState: Boolean? = it.remove("ocr_force_loaded_view_state")

            if (cropImageStateMain != null) {
                viewModel.processEvent(OnUploadImage(cropImageStateMain, "mainPhotoKey"))
            }
            if (cropImageStateStep != null) {
                viewModel.processEvent(OnUploadImage(cropImageStateStep, "preparationPhotoKey"))
            }
            savedNewOcrImages?.let {
                logD("OCR_IMAGES_LIST ${savedNewOcrImages.joinToString()}")
                viewModel.processEvent(OnSavedNewOcrImages(savedNewOcrImages))
            }

            // A photo result opens the OCR list with a single image built from its uri.
            photosAdapterState?.let { photosAdapterState ->
                val ocrListBundle = OcrListBundle(listOf(OcrImage(uri = photosAdapterState.imageUri)))
                findNavController().navigate(
                    ActionAddRecipeHostFragmentToOcrListFragment(ocrListBundle)
                )
            }

            // Tells the view model that the user left the OCR files screen without saving, along
            // with the stored flag.
            ocrForceLoadedViewState?.let{
                viewModel.processEvent(OnBackFromOcrFilesWithoutSaving(ocrForceLoadedViewState))
            }
        }

        viewBinding.apply {
            if (navArgs.recipeId > 0) {
                toolbar.setLabel(getString(R.string.edit_recipe))
            }

            toolbar.onLeftIconClicked = { viewModel.processEvent(if (viewPager.currentItem == 0) FirstStepState.INSTANCE else OnRecipeListLoaded.INSTANCE) }
            // Swiping is disabled, so pages change only through currentItem in handleEvent.
            viewPager.setUserInputEnabled(false)

            titles = resources.getStringArray(R.array.add_recipe_fragment_header_titles)

            bottomButtons.apply {
                // Only the next button has a listener; the back button is hidden.
                setClickListeners({ viewModel.processEvent(if (viewPager.currentItem >= stepCount - 1) OnRecipeDraftSaved.INSTANCE else OnBackPressed.INSTANCE) }, null)
                setBackButtonVisible(false)
            }

            // Pads the pager's bottom by the inset size so pages are not drawn under the system
            // bars.
            viewPager.applyInsets(onInsetsApplied = { insetsView, insets, _, _ ->
                insetsView.updatePadding(bottom = insets.bottom)
            })
        }
    }
}
