/*
 * Holds an editable list of preparation steps, each with text and an optional photo, and mirrors
 * the list in preparationStepsInfo. addStep builds a step view, records its image in remoteImages
 * and reports the result of collectSteps to the listeners. rebuildSteps recreates every view from
 * the stored descriptions. preparationStepsInfo must be set before steps are added, rebuilt or
 * collected, and setListeners must run before any change is reported.
 */
package pl.obsalix.smaker.recipe.add.preparationsteps

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import databinding.ViewAddRecipePreparationStepsBinding
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import pl.obsalix.smaker.R
import pl.obsalix.smaker.crop.CropImageData
import pl.obsalix.smaker.recipe.add.host.AddRecipeHost
import pl.obsalix.smaker.recipe.add.host.PreparationStepsListeners
import pl.obsalix.smaker.views.AddImageView
import app.views.PreparationStepView

class AddRecipePreparationStepsView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs, DEFAULT_FLAG) {

    companion object {
        private const val DEFAULT_FLAG = 0

        /**
         * Images whose id carries the locally generated step key prefix are not bound; an image
         * marked with the editRecipeUri Uri is loaded by its id, and any other image by its Uri.
         */
        fun bindStepImage(view: AddImageView?, data: CropImageData) {
            if (data.id.contains("preparationPhotoKey")) {
                return
            }

            if (data.imageUri == Uri.parse("editRecipeUri")) {
                view?.setImageId(data.id)
            } else {
                view?.setImageUrl(data.imageUri)
            }
        }
    }

    val binding = ViewAddRecipePreparationStepsBinding.inflate(LayoutInflater.from(context), this, true)

    var preparationStepsInfo: AddRecipeHost.PreparationStepsInformation? = null

    lateinit var lifecycleOwner: LifecycleOwner

    lateinit var preparationStepsListeners: PreparationStepsListeners

    private val stepViews = LinkedHashMap<String, PreparationStepView>()

    /** One observer per step key on its image's upload progress; the host adapter fills it. */
    val imageObservers = LinkedHashMap<String, Observer<Any?>>()

    /**
     * Adds one step view at the end; stepViewId keeps an existing key during a rebuild, and
     * withoutNotifying suppresses the change report.
     */
    fun addStep(
        text: String,
        image: AddRecipeHost.RemoteImage?,
        stepViewId: String? = null,
        withoutNotifying: Boolean = false
    ) {

        // A new key is the prefix followed by the current time formatted to the millisecond.
        val generatedId = stepViewId ?: ("preparationPhotoKey" +
            SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.getDefault()).format(Date()))

        val newStepView = PreparationStepView(context).apply {
            this.stepViewId = generatedId

            setStepHeader(this@AddRecipePreparationStepsView.binding.stepsSection.childCount + 1)
            setDescription(text)

            if (image != null) {
                val cropData = image.cropImageData

                if (cropData != null) {
                    val imageUri = cropData.imageUri

                    if (imageUri != null) {
                        bindStepImage(imageView, cropData)

                        // The card ratio is applied only to images with a real Uri, not to the
                        // editRecipeUri marker.
                        if (imageUri != Uri.parse("editRecipeUri")) {
                            imageView.setCardViewRatio(cropData.imageRatio)
                        }
                    }
                }
            }

            // A lone step cannot be removed; when a second step is added, the first step's remove
            // button is enabled again.
            with(this@AddRecipePreparationStepsView.binding.stepsSection) {
                if (childCount == 0) {
                    setRemoveButtonEnabled(false)
                } else if (childCount == 1) {
                    (getChildAt(0) as PreparationStepView).setRemoveButtonEnabled(true)
                }
            }

            // Deleting a photo replaces this step's image entry with null, and removing a step
            // looks its view up by key at click time.
            setupListeners(
                onAddPhoto = { preparationStepsListeners.onAddPhotoClick(generatedId) },
                onDeletePhoto = {
                    preparationStepsInfo = preparationStepsInfo!!.copy(
                        remoteImages = preparationStepsInfo!!.remoteImages
                                .plus(mapOf(generatedId to null))
                    )
                    preparationStepsListeners.onPreparationStepsInformationChange(collectSteps())
                },
                onRemoveStep = {
                    findStepView(generatedId)?.let {
                        this@AddRecipePreparationStepsView.binding.stepsSection.removeView(it)
                    }
                    with(this@AddRecipePreparationStepsView.binding.stepsSection) {
                        if (childCount == 1) {
                            (getChildAt(0) as PreparationStepView).setRemoveButtonEnabled(false)
                        }
                    }
                    preparationStepsListeners.onPreparationStepsInformationChange(collectSteps())
                },
                onContentChange = { preparationStepsListeners.onPreparationStepsInformationChange(collectSteps()) }
            )
        }



        binding.stepsSection.addView(newStepView)

        val thisInfo = preparationStepsInfo!!

        // A new step gets an image entry only when the map does not cover it yet
        if (thisInfo.remoteImages.size < binding.stepsSection.childCount) {
            // For example, if two images are mapped and there are three views after adding, the
            // new key is mapped to the given image, which may be null.
            preparationStepsInfo = preparationStepsInfo!!.copy(
                remoteImages = preparationStepsInfo!!.remoteImages
                        .plus(mapOf(generatedId to image))
            )
        }

        if (!withoutNotifying) {
            preparationStepsListeners.onPreparationStepsInformationChange(collectSteps())
        }
    }

    /**
     * Finds the child whose key matches; every child of the section is cast to
     * PreparationStepView.
     */
    fun findStepView(stepViewId: String): PreparationStepView? =
        binding.stepsSection.children
            .find { (it as PreparationStepView).stepViewId == stepViewId }?.let {
                it as PreparationStepView
            }

    /**
     * Recreates the views in the iteration order of descriptions, pairing each key with its stored
     * image and reporting nothing.
     */
    fun rebuildSteps() {
        binding.stepsSection.removeAllViews()
        preparationStepsInfo!!.descriptions.forEach {
            addStep(it.value, preparationStepsInfo!!.remoteImages[it.key], it.key, withoutNotifying = true)
        }
    }

    fun setOcrProcessing(browsing: Boolean) {
        with(binding) {
            with(ocrProcessingView) {
                isVisible = browsing

                setTitle(resources.getString(R.string.ocr_processing_view_title_steps))
            }

            scrollView.isVisible = !browsing
        }
    }

    /**
     * Reads the key and text of each child in display order, so removed steps drop out of
     * descriptions while remoteImages is kept unchanged; the result is also stored back.
     */
    fun collectSteps(): AddRecipeHost.PreparationStepsInformation {
        val stepsMap = mutableMapOf<String, String>()

        for (i in 0 until binding.stepsSection.childCount) {
            val stepView = binding.stepsSection.getChildAt(i) as PreparationStepView

            stepsMap[stepView.stepViewId] = stepView.getDescription()

        }

        val newPreparationStepsInformation = preparationStepsInfo!!.copy(descriptions = stepsMap)

        preparationStepsInfo = newPreparationStepsInformation

        return newPreparationStepsInformation
    }

    fun setListeners(preparationStepsListeners: PreparationStepsListeners) {
        this.preparationStepsListeners = preparationStepsListeners
    }
}
