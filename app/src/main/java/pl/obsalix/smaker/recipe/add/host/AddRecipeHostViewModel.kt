/*
 * Drives a multi-step add-or-edit recipe form: each incoming HostFormEvent either replaces the
 * view state with the result of `reduce` or emits a one-off effect through `sendEffect`, and slow
 * work runs in coroutines on `viewModelScope`. Form data is stored per add method, and the private
 * getters read the entry for `state.currentAddRecipeMethod`. OCR work is tracked in `ocrTasks` and
 * `runningJob`. `pendingPhotos` remembers the last OCR selection so it can be uploaded again. The
 * whole state is written to `SavedStateHandle` on every required-field check and read back in
 * `init`.
 */
package pl.obsalix.smaker.recipe.add.host

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import pl.obsalix.smaker.recipe.add.host.HostFormEvent
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.recipe.model.isNotTerminal
import pl.obsalix.backend.pojo.content.IngredientsGroup
import pl.obsalix.backend.pojo.content.PreparationStep
import pl.obsalix.backend.pojo.content.recipe.create.AdditionalRecipeInformation
import pl.obsalix.backend.pojo.content.recipe.create.BasicRecipeInformation
import pl.obsalix.backend.pojo.content.recipe.create.RecipeInformation
import pl.obsalix.backend.pojo.ocr.OcrTaskDetails
import pl.obsalix.smaker.crop.CropImageBundle
import pl.obsalix.smaker.ocr.OcrImage
import pl.obsalix.smaker.ocr.OcrTaskData
import pl.obsalix.smaker.ocr.ocrfiles.OcrListBundle
import pl.obsalix.smaker.recipe.add.host.AddRecipeHost.BasicInformation
import pl.obsalix.smaker.recipe.add.host.AddRecipeHost.PreparationStepsInformation
import pl.obsalix.smaker.recipe.add.host.AddRecipeHost.RemoteImage
import pl.obsalix.smaker.recipe.add.host.AddRecipeHost.ViewState
import reducer.reduce
import viewmodel.BaseViewModel

/**
 * A positive `recipeId` means an existing recipe is being edited and draft saves go to
 * `saveRecipeSuspend`; any other value means a new recipe is created.
 */
class AddRecipeHostViewModel(
    val recipeId: Long,
    val savedStateHandle: SavedStateHandle
) : BaseViewModel<ViewState, Any>() {

    /**
     * OCR tasks keyed by their `taskId`; an entry is removed one at a time in
     * `clearFinishedOcrTasks` and all entries are dropped in `cancelOcrProcessing`.
     */
    internal val ocrTasks = mutableMapOf<Int, OcrTaskDetails>()
    /**
     * Only one rerun job is kept, so starting a new one must cancel the previous one first.
     */
    internal var runningJob: Job? = null
    /**
     * Set only by `OnOcrImageSelectionsReady`; until then it is empty, and uploading it just
     * resets the OCR filled state.
     */
    private var pendingPhotos = emptyList<OcrTaskData>()

    init {
        // Restores the state written under "state" by the required-field check; with no saved
        // entry `get` returns null and the form starts in the first-step loading state.
        setState(savedStateHandle.get<ViewState>("state") ?: ViewState(RecipeLoadState.FirstStepLoading))
        // The recipe is loaded even when a saved state was restored.
        viewModelScope.launch { LoadRecipeCoroutine(recipeId, this@AddRecipeHostViewModel).run(this) }
    }

    /**
     * Every event is tracked before it is handled.
     */
    fun processEvent(event: HostFormEvent) {
        trackEvent(event)
        when (event) {
            is FirstStepState -> {
                cancelOcrProcessing()
                sendEffect(OnLastStepStateChanged.INSTANCE)
            }
            is OnBackPressed -> sendEffect(OnPublishClicked.INSTANCE)
            is OnRecipeListLoaded -> {
                // The same reduce action is applied when returning from the OCR files screen
                // without saving.
                setState(reduce(state, OnRecipeValidationPassed.INSTANCE))
                sendEffect(OnRetryPublishClicked.INSTANCE)
            }
            is OnAddMainPhotoClick -> sendEffect(NavigateToPhotoEditor(event.photoKey, null))
            is OnOcrAddPhotoClick -> {
                sendEffect(
                    NavigateToPhotoEditor(
                        "ocrPhotoKey",
                        event.imageRequest
                    )
                )
            }
            is OnBasicInformationChange -> {
                setState(reduce(state, BasicInformationChanged(event.basicInformation)))
                sendEffect(OnAdditionalInformationEvent.INSTANCE)
            }
            is OnIngredientsChange -> {
                setState(reduce(state, IngredientsChanged(event.ingredients)))
                sendEffect(OnAdditionalInformationEvent.INSTANCE)
            }
            is OnPreparationStepsInformationChange -> {
                setState(reduce(state, PreparationStepsInformationChanged(event.preparationStepsInformation)))
                sendEffect(OnAdditionalInformationEvent.INSTANCE)
            }
            is OnAdditionalInformationChange -> {
                setState(reduce(state, AdditionalInformationChanged(event.additionalInformation)))
                sendEffect(
                    EnablePublishButton(event.additionalInformation.let { additionalInfo ->
                        additionalInfo.isBlogUrlValid && additionalInfo.isVideoUrlValid
                    })
                )
            }
            is LastStepStateChange -> sendEffect(EnablePublishButton(event.isLoaded))
            is OnUploadImage -> {
                val cropImageData = event.cropImageData
                val photoKey = event.photoKey
                // Each upload gets a fresh progress LiveData starting at 0, and the same object is
                // placed in state and handed to the upload coroutine.
                val progress = RemoteImage(cropImageData = cropImageData, progress = MutableLiveData(0f))
                when (photoKey) {
                    "mainPhotoKey" -> {
                        // For the main photo the new image replaces `mainRemoteImage` of the
                        // current method's basic information.
                        setState(reduce(state, BasicInformationChanged(getCurrentBasicInformation().copy(mainRemoteImage = progress))))
                    }
                    "preparationPhotoKey" -> {
                        val preparationImages = getCurrentPreparationSteps().remoteImages
                        // Any existing image with the same id is removed before the new one is
                        // added, so a step keeps one image per id; `toSortedMap` then orders
                        // entries by key.
                        val preparationImagesRemovedList = preparationImages.filterNot { it.key == cropImageData.id }
                        val preparationImagesNew = (preparationImagesRemovedList + (cropImageData.id to progress)).toSortedMap()
                        if (preparationImagesNew.any { it.key == cropImageData.id }) {
                            setState(reduce(state, PreparationStepsInformationChanged(getCurrentPreparationSteps().copy(remoteImages = preparationImagesNew))))
                        }
                    }
                }
                // The upload starts for every photo key; keys other than the two handled above
                // leave state untouched.
                viewModelScope.launch { uploadRemoteImage(cropImageData, progress, photoKey) }
            }
            is OnRecipeDraftSaved -> {
                val additionalInformation = state.additionalInformation.let { additionalInfo ->
                    AdditionalRecipeInformation(
                        tagsIds = additionalInfo.checkedTagsIds,
                        kitchenTools = additionalInfo.kitchenTools,
                        blogUrl = additionalInfo.blogUrl,
                        videoUrl = additionalInfo.videoUrl,
                        competitionsIds = additionalInfo.checkedCompetitionsIds
                    )
                }
                // `basicRecipeInformation` must be set before a draft is saved, or the `!!` throws
                // a NullPointerException.
                val basicInformation = state.basicRecipeInformation!!.let { basicInfo ->
                    BasicRecipeInformation(
                        title = basicInfo.title,
                        imageId = basicInfo.imageId,
                        preparationTime = basicInfo.preparationTime,
                        cookingTime = basicInfo.cookingTime,
                        servingsCount = basicInfo.servingsCount,
                        categoryId = basicInfo.categoryId,
                        description = basicInfo.description,
                        ingredientsGroups = basicInfo.ingredientsGroups.mapNotBlankIngredients(),
                        preparationSteps = basicInfo.preparationSteps.filterNotBlankPreparationSteps()
                    )
                }
                val recipeInformation = RecipeInformation(basicInformation, additionalInformation)
                // An edit saves the draft in place; a new recipe is created and a publish event is
                // sent with its image count.
                if (recipeId > 0) {
                    viewModelScope.launch {
                        saveRecipeSuspend(
                            recipeId,
                            recipeInformation
                        )
                    }
                } else {
                    viewModelScope.launch { createRecipeCoroutine(recipeInformation) }
                    sendEffect(SendPublishEvent(basicInformation.let { basicInfo ->
                        (if (basicInfo.imageId != null) 1 else 0) + basicInfo.preparationSteps.filter { it.imageId != null }.size
                    }))
                }
            }
            is CheckIfAllRequiredAreFilledOut -> {
                // Persist the current form so it survives process death
                savedStateHandle["state"] = state
                val currentBasicInformation = getCurrentBasicInformation()
                val currentIngredients = getCurrentIngredients()
                val currentPreparationSteps = getCurrentPreparationSteps()
                val itemType = event.itemType
                // Each form step has its own completeness rule, and any other item type always
                // enables the Next button.
                val enable = when (itemType) {
                    FragmentStep.BasicInformation -> {
                        currentBasicInformation.run {
                            // A missing main image makes the last term null, and null is not true,
                            // so the button stays disabled; an image from `OnUploadImage` fails
                            // the check until its progress is null.
                            !title.isNullOrBlank() &&
                                    !description.isNullOrBlank() &&
                                    spinnerStates.run { categorySpinner > 0 && servingsSpinner > 0 && prepTimeSpinner > 0 && cookingTimeSpinner > 0 } &&
                                    mainRemoteImage?.run { progress == null } == true
                        }
                    }
                    FragmentStep.Ingredients -> {
                        // A group counts if it holds any non-empty string, so whitespace-only
                        // ingredients pass here even though they are dropped when saving.
                        currentIngredients.any { ingredientsGroup -> ingredientsGroup.ingredients.any { it.isNotEmpty() } }
                    }
                    FragmentStep.PreparationSteps -> {
                        // At least one non-empty description is needed, and every image must have
                        // null progress; null map values also pass.
                        currentPreparationSteps.run { descriptions.filter { it.value.isNotEmpty() }.isNotEmpty() && remoteImages.all { it.value?.progress == null } }
                    }
                    else -> true
                }
                // The current form sections are read again and passed with the flag so the view
                // gets the latest data.
                sendEffect(
                    EnableNextButton(
                        enable,
                        getCurrentBasicInformation(),
                        getCurrentIngredients(),
                        getCurrentPreparationSteps()
                    )
                )
            }
            is RetryFirstStepLoad -> viewModelScope.launch { LoadRecipeCoroutine(event.recipeId, this@AddRecipeHostViewModel).run(this) }
            is OnOcrTaskStarted -> {
                saveRecipe()
            }
            is OnAddPhotoRequested -> {
                // Requires `state.recipeInformation`, or the `!!` throws before anything is
                // launched.
                state.recipeInformation!!.let { recipeInformation ->
                    viewModelScope.launch {
                        createRecipeCoroutine(recipeInformation)
                    }
                }
            }
            is OnOcrFormFilled -> {
                // This uses the id held in state, not the constructor `recipeId`; both values must
                // be present.
                val savedRecipeId = state.recipeId!!
                val recipeInformation = state.recipeInformation!!
                viewModelScope.launch {
                    saveRecipeSuspend(
                        recipeId = savedRecipeId,
                        recipeInformation = recipeInformation
                    )
                }
            }
            is OnSaveDraftClicked -> saveRecipe()
            is OnSavedNewOcrImages -> {
                // Running OCR work is stopped before the new image list replaces the old one.
                cancelOcrProcessing()
                setState(
                    reduce(
                        state,
                        OcrImagesChanged(event.images as List<OcrImage>)
                    )
                )

                // The check runs on the reduced state, so it sees the new images.
                val anyImageHasSelectedText = state.ocrImages.any { image ->
                    image.ocrSelections.isNotEmpty()
                }

                if (anyImageHasSelectedText) {
                    val images = state.ocrImages
                    val cropAndPrepareImageSelections = CropAndPrepareImageSelections(images)
                    sendEffect(cropAndPrepareImageSelections)
                }
            }
            is OnIngredientsCleared -> {
                cancelOcrProcessing()
                setState(
                    reduce(
                        state,
                        ClearOcrFormData(
                            true,
                            true,
                            true, false, false
                        )
                    )
                )
            }
            is OnButtonAddMethodChangeClicked -> {
                // Choosing the current method again does nothing.
                if (state.currentAddRecipeMethod != event.addRecipeMethod) {
                    // Switching back to the default method while any OCR task is still
                    // non-terminal asks to discard the draft instead of switching.
                    if (hasOcrTasksInProgress() && event.addRecipeMethod == RecipeAddMode.DEFAULT) {
                        sendEffect(OnDiscardDraftClicked.INSTANCE)
                    } else {
                        setState(
                            reduce(
                                state,
                                AddRecipeMethodChange(event.addRecipeMethod)
                            )
                        )
                    }
                }
            }
            // Unlike clearing ingredients, this also clears the additional information and all
            // photos.
            OnStepNavigationRequested.AdditionalStep -> {
                cancelOcrProcessing()
                setState(
                    reduce(
                        state,
                        ClearOcrFormData(
                            true,
                            true,
                            true,
                            true,
                            true
                        )
                    )
                )
            }
            OnStepNavigationRequested.BasicStep -> {
                // The old rerun is cancelled first, so two reruns never run at the same time.
                runningJob?.cancel()
                runningJob = viewModelScope.launch {
                    rerunOcrTasks(this@AddRecipeHostViewModel)
                }
            }
            // Uploads the last OCR selection again; with none stored it only resets the OCR filled
            // state.
            OnStepNavigationRequested.IngredientsStep -> uploadPhotos(pendingPhotos)
            OnStepNavigationRequested.PreparationStep -> sendEffect(
                NavigateToOcrListFragment(
                    OcrListBundle(
                        state.ocrImages
                    )
                )
            )
            is OnOcrFormFilledStateChanged -> {
                setState(
                    reduce(
                        state,
                        OcrFormFilledStateChanged2(
                            event.selectionType,
                            event.isSet
                        )
                    )
                )
            }
            is OnOcrImageSelectionsReady -> {
                // Stored first, so the upload can be repeated later.
                pendingPhotos = event.ocrTaskData as List<OcrTaskData>
                uploadPhotos(pendingPhotos)
            }
            is OnOcrImagesAdded -> {
                if (event.imagesUri.isNotEmpty()) {
                    sendEffect(
                        if (event.imagesUri.size > 1) {
                            NavigateToOcrListFragment(
                                OcrListBundle(
                                    event.imagesUri.map {
                                        OcrImage(it as Uri)
                                    }
                                )
                            )
                        } else {
                            NavigateToCropImageFragment(
                                CropImageBundle(
                                    event.imagesUri[0] as Uri,
                                    "ocrPhotoKey"
                                )
                            )
                        }
                    )
                }
            }
            is OnBackFromOcrFilesWithoutSaving -> {
                setState(reduce(state, OnRecipeValidationPassed.INSTANCE))
            }
        }
    }

    /**
     * Tasks whose status is not terminal are taken out of `ocrTasks`. The list is captured before
     * removal, so the launched coroutine still receives the tasks.
     */
    internal fun clearFinishedOcrTasks() {
        val currentOcrTasks = getFinishedOcrTasks()
        currentOcrTasks.forEach { ocrTask ->
            ocrTasks.remove(ocrTask.taskId)
        }

        viewModelScope.launch {
            awaitRunningTasks(currentOcrTasks)
        }
    }

    private fun List<PreparationStep>.filterNotBlankPreparationSteps() = filter {
        it.description.isNotBlank()
    }

    /**
     * Groups with no non-blank ingredient are dropped and the rest keep only non-blank entries:
     * ["", "salt", " "] becomes ["salt"], and ["", " "] is removed.
     */
    private fun List<IngredientsGroup>.mapNotBlankIngredients() = filter { ingredientsGroup ->
        ingredientsGroup.ingredients.any {
            it.isNotBlank()
        }
    }.map {
        IngredientsGroup(it.name, it.ingredients.filter { ingredient -> ingredient.isNotBlank() })
    }

    /**
     * Builds a draft from the current method's form and saves it only if it differs from the
     * stored basic information, or if no tags are loaded yet. Title, times, servings, category and
     * description must all be set, or the `!!` throws.
     */
    private fun saveRecipe() {
        val currentBasicInformation = getCurrentBasicInformation()
        val originalBasicInformation = state.basicRecipeInformation
        val ingredients = getCurrentIngredients()
            .filter { ingredientsGroup ->
                ingredientsGroup.ingredients.any { ingredient ->
                    ingredient.isNotBlank()
                }
            }
            .map { ingredientGroup ->
                IngredientsGroup(
                    name = ingredientGroup.name,
                    ingredients = ingredientGroup.ingredients.filter { ingredient ->
                        ingredient.isNotBlank()
                    }
                )
            }
        // Steps follow the iteration order of `descriptions`, and each takes the image id stored
        // under the same key in `remoteImages`, or null if there is none. Blank steps are dropped
        // afterwards.
        val preparationSteps = mutableListOf<PreparationStep>().also { preparationSteps ->
            getCurrentPreparationSteps().also { preparationStepsInformation ->
                preparationStepsInformation.descriptions.forEach {
                    preparationSteps.add(
                        PreparationStep(
                            description = it.value,
                            imageId = getCurrentPreparationSteps().remoteImages[it.key]?.cropImageData?.id
                        )
                    )
                }
            }
        }.filter { it.description.isNotBlank() }
        val newBasicInformation = BasicRecipeInformation(
            title = currentBasicInformation.title!!,
            imageId = currentBasicInformation.mainRemoteImage?.cropImageData?.id,
            preparationTime = currentBasicInformation.preparationTime!!,
            cookingTime = currentBasicInformation.cookingTime!!,
            servingsCount = currentBasicInformation.servingsCount!!,
            categoryId = currentBasicInformation.categoryId!!,
            description = currentBasicInformation.description!!,
            ingredientsGroups = ingredients,
            preparationSteps = preparationSteps
        )

        // With no changes but an empty tag list the save still runs, with `hasChanges` set to
        // false.
        if (originalBasicInformation != newBasicInformation || state.additionalInformation.tagsList.isEmpty()) {
            val hasChanges = originalBasicInformation != newBasicInformation
            // OCR form data is cleared before the save coroutine starts.
            setState(reduce(state, OnOcrFormCleared.INSTANCE))
            viewModelScope.launch { SaveBasicInfoCoroutine(newBasicInformation, this@AddRecipeHostViewModel, hasChanges).run() }
        }
    }

    /**
     * Returns a snapshot list of tasks whose status is not terminal, so callers can change
     * `ocrTasks` while they iterate it.
     */
    internal fun getFinishedOcrTasks(): List<OcrTaskDetails> {
        return ocrTasks.filter { entry ->
            entry.value.status.isNotTerminal()
        }.values.toList()
    }

    /**
     * Form sections are stored per add method, and a missing entry for the current method throws
     * here; the same holds for the two getters below.
     */
    internal fun getCurrentBasicInformation(): BasicInformation {
        return state.run {
            basicInformation[currentAddRecipeMethod]
        }!!
    }

    private fun getCurrentIngredients(): List<IngredientsGroup> {
        return state.run {
            ingredients[currentAddRecipeMethod]
        }!!
    }

    internal fun getCurrentPreparationSteps(): PreparationStepsInformation {
        return state.run {
            preparationStepsInformation[currentAddRecipeMethod]
        }!!
    }

    internal fun hasOcrTasksInProgress() = ocrTasks.isNotEmpty() && ocrTasks.any { entry ->
        entry.value.status.isNotTerminal()
    }

    private fun uploadPhotos(ocrData: List<OcrTaskData>) {
        // The create-started state is set even when there is nothing to upload.
        setState(reduce(state, OnCreateRecipeStarted.INSTANCE))
        // Upload in a stable order defined by two sort keys
        val allImages = ocrData.sortedWith(compareBy<OcrTaskData>({ it.tempUri.scheme }, { it.tempUri.path }))
        // With no images the OCR filled flag is reset for no selection type and no upload starts.
        if (allImages.isEmpty()) {
            setState(
                reduce(
                    state,
                    OcrFormFilledStateChanged2(
                        null,
                        false
                    )
                )
            )
        } else {
            viewModelScope.launch { startOcrTasks(allImages, this@AddRecipeHostViewModel) }
        }
    }

    private fun cancelOcrProcessing() {
        // The rerun job is cancelled and OCR results are fetched, then the task map is emptied.
        // After this, `hasOcrTasksInProgress` reports false.
        runningJob?.cancel()
        viewModelScope.launch {
            fetchAllOcrResults()
        }
        ocrTasks.clear()
    }
}
