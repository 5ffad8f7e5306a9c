/*
 * Builds a form of an image picker, title and description inputs and four spinners (category,
 * servings, preparation time, cooking time), resolved into a binding at construction. Callers push
 * data in through bindBasicInformation, which sets the image, text fields, spinner adapters and
 * spinner selections in that order, and attach callbacks through the setter methods. Every spinner
 * list ends with an extra select item with id -1. Preparation time and cooking time share one
 * adapter, so both spinners always offer the same options.
 */
package pl.obsalix.smaker.recipe.add.baseinformation

import app.recipe.ocr.SpinnerSelectionHandler
import app.recipe.ocr.TextChangedAdapter
import android.content.Context
import android.net.Uri
import android.text.Editable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import android.widget.RelativeLayout
import android.widget.Spinner
import spinner.LabeledItemSpinnerAdapter
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import app.binding.AddRecipeBaseInformationBinding
import pl.obsalix.smaker.LabeledItem
import pl.obsalix.smaker.R
import pl.obsalix.smaker.recipe.add.host.AddRecipeHost.BasicInformation
import pl.obsalix.smaker.recipe.add.host.AddRecipeHost.SpinnerStates
import pl.obsalix.smaker.recipe.add.host.AddRecipeHost.SpinnersItems
import pl.obsalix.smaker.recipe.add.host.BaseInformationListeners
import pl.obsalix.smaker.views.AddImageView
import spinner.OnItemSelectedAdapter
import util.toSingletonList
import androidx.viewbinding.ViewBindings

class AddRecipeBaseInformationView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs, 0) {
    val binding: AddRecipeBaseInformationBinding

    init {
        val inflatedView = LayoutInflater.from(context)
            .inflate(R.layout.view_add_recipe_base_information, this, false)
        addView(inflatedView)

        // Resolves the layout's views; fails with the id of the first one that is missing
        binding = run {
            // missingId moves forward just before each lookup, so a null result reports exactly
            // that view; for example a missing titleInput makes the message carry the resource
            // name of R.id.titleInput.
            var missingId = R.id.addImage
            val addImage = ViewBindings.findChildViewById<AddImageView>(inflatedView, R.id.addImage)
            if (addImage != null) {
                missingId = R.id.categorySpinner
                val categorySpinner = ViewBindings.findChildViewById<Spinner>(inflatedView, R.id.categorySpinner)
                if (categorySpinner != null) {
                    missingId = R.id.cookingTimeSpinner
                    val cookingTimeSpinner =
                        ViewBindings.findChildViewById<Spinner>(inflatedView, R.id.cookingTimeSpinner)
                    if (cookingTimeSpinner != null) {
                        missingId = R.id.descriptionInput
                        val descriptionInput =
                            ViewBindings.findChildViewById<TextInputEditText>(inflatedView, R.id.descriptionInput)
                        if (descriptionInput != null) {
                            missingId = R.id.prepTimeSpinner
                            val prepTimeSpinner =
                                ViewBindings.findChildViewById<Spinner>(inflatedView, R.id.prepTimeSpinner)
                            if (prepTimeSpinner != null) {
                                missingId = R.id.servingsSpinner
                                val servingsSpinner =
                                    ViewBindings.findChildViewById<Spinner>(inflatedView, R.id.servingsSpinner)
                                if (servingsSpinner != null) {
                                    missingId = R.id.titleInput
                                    val titleInput =
                                        ViewBindings.findChildViewById<TextInputEditText>(inflatedView, R.id.titleInput)
                                    if (titleInput != null) {
                                        missingId = R.id.titleView
                                        val titleView =
                                            ViewBindings.findChildViewById<TextInputLayout>(inflatedView, R.id.titleView)
                                        if (titleView != null) {
                                            missingId = R.id.titleViewProcessing
                                            val titleViewProcessing = ViewBindings.findChildViewById<RelativeLayout>(
                                                inflatedView,
                                                R.id.titleViewProcessing
                                            )
                                            if (titleViewProcessing != null) {
                                                return@run AddRecipeBaseInformationBinding(
                                                    inflatedView as ConstraintLayout,
                                                    addImage,
                                                    categorySpinner,
                                                    cookingTimeSpinner,
                                                    descriptionInput,
                                                    prepTimeSpinner,
                                                    servingsSpinner,
                                                    titleInput,
                                                    titleView,
                                                    titleViewProcessing
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            throw NullPointerException(
                "Missing required view with ID: " + inflatedView.resources.getResourceName(missingId)
            )
        }
    }

    lateinit var currentData: BasicInformation

    /**
     * Guarded by the category spinner's child count: when it already has children the adapters are
     * left untouched, and a null items argument changes nothing.
     */
    fun populateSpinnersIfEmpty(items: SpinnersItems?) {
        if (items != null && binding.categorySpinner.childCount == 0) {
            setSpinnersAdapters(items)
        }
    }

    fun bindBasicInformation(basicInformation: BasicInformation) {
        // A missing image or id, or an id starting with the mainPhotoKey prefix, resets the image
        // view instead of loading that id.
        val imageId = basicInformation.mainRemoteImage?.cropImageData?.id
        if (imageId != null && !imageId.startsWith("mainPhotoKey")) {
            setImageIdToAddImageView(imageId)
        } else {
            binding.addImage.reset()
        }
        setTitle(basicInformation.title)
        setDescription(basicInformation.description.orEmpty())
        // Adapters are set before selections because setSelection takes a position into the
        // adapter; when spinnersItems is null both steps are skipped and the spinners keep their
        // current adapters and positions.
        basicInformation.spinnersItems?.let {
            setSpinnersAdapters(it)
            setSpinnersSelection(basicInformation.spinnerStates)
        }
    }

    fun setAddImageListeners(
        onClickAddImageListener: (() -> Unit)?,
        onClickChangeImageListener: (() -> Unit)?,
        onClickDeleteImageListener: (() -> Unit)?
    ) {
        // Each nullable callback is wrapped with its own index, 1, 2 and 3 for add, change and
        // delete, and the three wrappers are handed to the image view in one call.
        binding.addImage.setClickListeners(
            { onClickAddImageListener?.invoke() },
            { onClickChangeImageListener?.invoke() },
            { onClickDeleteImageListener?.invoke() }
        )
    }

    /**
     * addTextChangedListener appends rather than replaces, so each call registers one more watcher
     * on the description input; this adapter gets index 0, the title's gets 1.
     */
    fun setDescriptionDoAfterTextChanged(function: (Editable?) -> Unit) {
        binding.descriptionInput.addTextChangedListener(TextChangedAdapter(function, 0))
    }

    fun setImageIdToAddImageView(imageId: String) {
        binding.addImage.setImageId(imageId)
    }

    fun setImageUrlToAddImageView(uri: Uri) {
        binding.addImage.setImageUrl(uri)
    }

    /**
     * Each spinner gets its own handler holding this view and the shared listeners, told apart by
     * index: category 0, servings 1, preparation time 2, cooking time 3, all wrapped with the same
     * second argument 1.
     */
    fun setOnSpinnersItemSelectedListeners(baseInformationListeners: BaseInformationListeners) {
        binding.categorySpinner.onItemSelectedListener =
            OnItemSelectedAdapter(SpinnerSelectionHandler(this, baseInformationListeners, 0), 1)
        binding.servingsSpinner.onItemSelectedListener =
            OnItemSelectedAdapter(SpinnerSelectionHandler(this, baseInformationListeners, 1), 1)
        binding.prepTimeSpinner.onItemSelectedListener =
            OnItemSelectedAdapter(SpinnerSelectionHandler(this, baseInformationListeners, 2), 1)
        binding.cookingTimeSpinner.onItemSelectedListener =
            OnItemSelectedAdapter(SpinnerSelectionHandler(this, baseInformationListeners, 3), 1)
    }

    fun setProgressOfAddMainImageView(progress: Float) {
        binding.addImage.setInProgress(progress)
    }

    fun setTitle(title: String?) {
        binding.titleInput.setText(title)
    }

    /**
     * As with the description, each call adds another watcher rather than replacing the previous
     * one.
     */
    fun setTitleDoAfterTextChanged(function: (Editable?) -> Unit) {
        binding.titleInput.addTextChangedListener(TextChangedAdapter(function, 1))
    }

    /**
     * Exactly one of titleView and titleViewProcessing is visible at a time: true shows titleView
     * and hides titleViewProcessing, false does the reverse.
     */
    fun setTitleProcessingOcrStatus(processingDone: Boolean) {
        binding.titleView.visibility = if (processingDone) VISIBLE else GONE
        binding.titleViewProcessing.visibility = if (processingDone) GONE else VISIBLE
    }

    /**
     * Takes a non-null String, unlike setTitle, so the description passed from
     * bindBasicInformation cannot be null.
     */
    private fun setDescription(description: String) {
        binding.descriptionInput.setText(description)
    }

    private fun setSpinnersAdapters(spinnersItems: SpinnersItems) {
        // The placeholder carries id -1 and the localized select string; it is appended after the
        // real options, so with three categories it sits at position 3.
        val select = LabeledItem(
            -1L,
            context.getString(R.string.select)
        )
        val servingOptions = resources.getStringArray(R.array.serving_options).asList()
        val recipeCategories = spinnersItems.recipeCategories.map { LabeledItem(it.id, it.name) }
        // Serving labels come from a resource array indexed by id minus one: id 1 takes the first
        // label, id 4 the fourth; each id must lie between 1 and the array length or the lookup
        // throws IndexOutOfBoundsException.
        val servings = spinnersItems.servings.map {
            LabeledItem(it.id.toLong(), servingOptions[it.id - 1])
        }
        // Only the preparation time options are read here; they feed both the preparation and
        // cooking time spinners.
        val preparationTimes = spinnersItems.preparationTime.options.map {
            LabeledItem(it.id, it.name)
        }
        val categoryAdapter = LabeledItemSpinnerAdapter(
            R.layout.item_spinner,
            context,
            recipeCategories + select.toSingletonList()
        )
        val servingsAdapter = LabeledItemSpinnerAdapter(
            R.layout.item_spinner,
            context,
            servings + select.toSingletonList()
        )
        val preparationTimesAdapter = LabeledItemSpinnerAdapter(
            R.layout.item_spinner,
            context,
            preparationTimes + select.toSingletonList()
        )

        binding.categorySpinner.adapter = categoryAdapter
        binding.servingsSpinner.adapter = servingsAdapter
        binding.prepTimeSpinner.adapter = preparationTimesAdapter
        // One adapter instance backs two spinners, so any change to its data shows in both.
        binding.cookingTimeSpinner.adapter = preparationTimesAdapter
    }

    /**
     * Positions are adapter indexes into the adapters set just before; position 0 is the first
     * real option, while the select placeholder is always last.
     */
    private fun setSpinnersSelection(spinnersStates: SpinnerStates) {
        binding.categorySpinner.setSelection(spinnersStates.categorySpinner)
        binding.servingsSpinner.setSelection(spinnersStates.servingsSpinner)
        binding.prepTimeSpinner.setSelection(spinnersStates.prepTimeSpinner)
        binding.cookingTimeSpinner.setSelection(spinnersStates.cookingTimeSpinner)
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
