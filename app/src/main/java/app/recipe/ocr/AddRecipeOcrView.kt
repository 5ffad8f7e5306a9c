/*
 * Renders the base-information step of adding a recipe from photos. It switches between an empty
 * state with a single photo picker and a filled state that shows the chosen OCR photos. The host
 * drives it through setData: the first call wires the form listeners and a progress observer, and
 * later calls with changed data only refresh the image, spinners and title. Every setData call
 * also surfaces a pending error, lays out the photo thumbnails and, once the title OCR task has
 * finished, pushes its text into the form. dispatchListeners depends on setData having run
 * first, since it reads the holder and the kept information.
 */
package app.recipe.ocr

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.google.android.material.shape.AbsoluteCornerSize
import app.binding.AddRecipeOcrBinding
import app.recipe.model.JobStatus
import app.views.ViewClickDispatcher
import pl.obsalix.smaker.R
import pl.obsalix.smaker.recipe.add.baseinformation.AddRecipeBaseInformationHolder
import pl.obsalix.smaker.recipe.add.baseinformation.BaseInformationContent
import pl.obsalix.smaker.recipe.add.host.AddRecipeHost.BasicInformation
import pl.obsalix.smaker.recipe.add.host.PhotoState
import pl.obsalix.smaker.utils.showErrorSnackbarForCause
import pl.obsalix.smaker.views.SelectedOcrPhotosView

class AddRecipeOcrView(context: Context) : FrameLayout(context), BaseInformationContent {
    lateinit var holder: AddRecipeBaseInformationHolder

    /**
     * Last information bound into the form, and null until the first setData, which is how that
     * call knows to wire listeners only once. The comparison with incoming data is structural,
     * since BasicInformation supports copy as a data class, so an equal object skips the whole
     * rebind block.
     */
    var currentData: BasicInformation? = null
    /**
     * Created only on the first bind, and lateinit, so reading it before the first setData throws.
     */
    lateinit var progressObserver: ValueObserver

    /**
     * Inflated into this view at construction, so every child view exists before the first
     * setData.
     */
    val binding = AddRecipeOcrBinding.inflate(LayoutInflater.from(context), this, true)

    override fun setData(holder: AddRecipeBaseInformationHolder) {
        this.holder = holder

        val newBasicInformation = holder.dataClass.basicInformation
        val oldMainRemoteImage = newBasicInformation.mainRemoteImage

        if (currentData != newBasicInformation) {
            if (currentData == null) {
                currentData = newBasicInformation
                progressObserver = ValueObserver(this, 1)
                oldMainRemoteImage?.let {
                    it.progress?.removeObservers(holder.lifecycleOwner)
                }
                currentData?.let {
                    it.mainRemoteImage?.progress?.observe(
                        holder.lifecycleOwner,
                        progressObserver
                    )
                }

                binding.baseInformationView.bindBasicInformation(newBasicInformation)

                binding.baseInformationView.setOnSpinnersItemSelectedListeners(
                    holder.baseInformationListeners
                )

                // currentData was assigned a few lines above, so this !! cannot fail here.
                binding.baseInformationView.currentData = currentData!!

                // The three callbacks share this view and differ only by their index argument.
                binding.baseInformationView.setAddImageListeners(
                    AddRecipeHostCallback(this, 0),
                    AddRecipeHostCallback(this, 1),
                    AddRecipeHostCallback(this, 2)
                )

                binding.baseInformationView.setTitleDoAfterTextChanged(
                    HostTextChangeHandler(
                        this,
                        binding.baseInformationView,
                        holder,
                        0
                    )
                )
                binding.baseInformationView.setDescriptionDoAfterTextChanged(
                    HostTextChangeHandler(
                        this,
                        binding.baseInformationView,
                        holder,
                        1
                    )
                )
            } else {
                // Later changes only refresh the image, fill spinners that are still empty and
                // reset the title; the listeners from the first bind stay in place and its
                // observer is moved to the current main image's progress.
                currentData?.mainRemoteImage?.progress?.removeObservers(holder.lifecycleOwner)
                currentData = newBasicInformation
                newBasicInformation.mainRemoteImage?.progress?.observe(
                    holder.lifecycleOwner,
                    progressObserver
                )
                oldMainRemoteImage?.cropImageData?.let {
                    it.imageUri?.let { uri ->
                        binding.baseInformationView.setImageUrlToAddImageView(uri)
                    }
                }
                binding.baseInformationView.populateSpinnersIfEmpty(
                    newBasicInformation.spinnersItems
                )
                binding.baseInformationView.setTitle(newBasicInformation.title)
            }
        }
        // Runs on every call, whether or not the data changed, so any incoming cause hides the
        // loader and shows a snackbar.
        newBasicInformation.cause?.let {
            binding.baseInformationView.binding.addImage.reset()
            // The error is shown once, so it is cleared from the kept state
            currentData = currentData!!.copy(cause = null)
            showErrorSnackbarForCause(
                holder.binding.snackbarContainer,
                holder.context,
                it
            )
        }

        // Only whether any OCR image exists decides the state, so a single image already gives
        // FILLED.
        val addMethod = if (holder.dataClass.ocrImages.isNotEmpty()) {
            PhotoState.FILLED
        } else {
            PhotoState.EMPTY
        }

        when (addMethod) {
            PhotoState.EMPTY -> {
                binding.takePhotoOrFile.setClickListener { holder.baseInformationListeners.onAddOcrPhotoClick.invoke(it) }
            }

            PhotoState.FILLED -> {
                val selectedPhotosView = binding.selectedOcrPhotosView as SelectedOcrPhotosView

                val baseInformationForm = binding.baseInformationView

                val editPhotosCallback = AddRecipeHostCallback(this, 3)
                val removePhotosCallback = AddRecipeHostCallback(this, 4)

                selectedPhotosView.binding.firstImage.setOnClickListener(
                    ViewClickDispatcher(editPhotosCallback, 9)
                )

                selectedPhotosView.binding.secondImage.setOnClickListener(
                    ViewClickDispatcher(removePhotosCallback, 10)
                )

                val images = holder.dataClass.ocrImages.map { it.uri }

                val photosClickCallback = AddRecipeHostCallback(this, 5)

                // All slots are hidden first so that thumbnails from an earlier call with more
                // images do not stay visible.
                selectedPhotosView.imageViews.forEach {
                    it.visibility = View.INVISIBLE
                }
                // take caps the list at the slot count, so index never goes past imageViews.
                images.take(selectedPhotosView.imageViews.size).forEachIndexed { index, uri ->
                    selectedPhotosView.imageViews[index].apply {
                        clipToOutline = true
                        visibility = View.VISIBLE

                        setImageURI(uri)

                        setOnClickListener { photosClickCallback() }

                        // The same margin5 dimension rounds all four corners, and clipToOutline
                        // makes the image follow that rounded outline.
                        val margin = resources.getDimension(R.dimen.margin5)

                        shapeAppearanceModel = shapeAppearanceModel
                            .toBuilder()
                            .setTopLeftCornerSize(
                                AbsoluteCornerSize(margin)
                            )
                            .setTopRightCornerSize(
                                AbsoluteCornerSize(margin)
                            )
                            .setBottomLeftCornerSize(
                                AbsoluteCornerSize(margin)
                            )
                            .setBottomRightCornerSize(
                                AbsoluteCornerSize(margin)
                            )
                            .build()
                    }
                }
                // The last slot gives way to a counter of the photos that do not fit
                if (images.size > selectedPhotosView.imageViews.size) {
                    // With 3 slots and 5 images, images 1 to 3 fill the slots, then the last slot
                    // is hidden and the label reads +3 (5 + 1 - 3), the three images not shown.
                    // With exactly 3 images this block is skipped and all three show.
                    selectedPhotosView.binding.titleView.apply {
                        visibility = View.VISIBLE
                        text =
                            "+${images.size + 1 - selectedPhotosView.imageViews.size}"
                        setOnClickListener { photosClickCallback() }
                    }
                    selectedPhotosView.imageViews.last().visibility = INVISIBLE
                } else {
                    selectedPhotosView.binding.titleView.visibility = View.INVISIBLE
                }

                // The form gets true when the title task is Completed or Error, and also when
                // there is no title task at all, so only an unfinished task passes false.
                holder.dataClass.ocrTasksDetailsList.titleTaskDetails?.let {
                    baseInformationForm.setTitleProcessingOcrStatus(
                        it.status == JobStatus.Completed ||
                                it.status == JobStatus.Error
                    )
                    // The OCR title is applied only while processed is not true, with null
                    // counting as not processed. The copy takes result?.textOcr, so a missing
                    // result sets the title to null. The copy goes only to the form and the
                    // listeners, and the kept currentData keeps its old title.
                    if (
                        (
                                it.status == JobStatus.Completed || it.status == JobStatus.Error
                                ) &&
                        holder.dataClass.processed != true
                    ) {
                        val information = currentData!!.copy(
                            title = it.result?.textOcr
                        )

                        baseInformationForm.currentData =
                            information

                        holder.baseInformationListeners.onOcrFormFilledStateChanged.invoke(
                            true
                        )
                        holder.baseInformationListeners.onBasicInformationChange.invoke(
                            information
                        )
                    }
                } ?: run {
                    baseInformationForm.setTitleProcessingOcrStatus(true)
                }
            }
        }

        // Exactly one of the two state containers is visible, and GONE also takes the other out of
        // the layout.
        binding.filledStateView.visibility =
            if (addMethod == PhotoState.FILLED) View.VISIBLE else View.GONE
        binding.emptyStateView.visibility =
            if (addMethod == PhotoState.FILLED) View.GONE else View.VISIBLE
    }

    /**
     * Requires a prior setData, because holder is lateinit and currentData is read with !!.
     * It sends the kept information first and then a photo click with a fixed key.
     */
    fun dispatchListeners() {
        holder.baseInformationListeners.onBasicInformationChange.invoke(
            currentData!!
        )
        holder.baseInformationListeners.onAddMainPhotoClick.invoke(
            "mainPhotoKey"
        )
    }
}
