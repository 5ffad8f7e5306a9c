/*
 * Holds the reader slider's view state and turns each SliderState action from the UI into either a
 * copied state or a one-shot  Content loading starts as soon as the model is built.
 * The ContentStartLoading, ContentLoaded and ContentError actions then reshape the loading item
 * and the loaded, failed and adult-only sets. Per-recipe comment data sits in
 * selectionState.comments, keyed by recipe id. Handlers copy an entry, put the copy back and emit
 * UpdateCommentSection so the view redraws that recipe. Comment submission, comment paging,
 * comment likes and image transforms run in viewModelScope coroutines that receive this model.
 */
package pl.obsalix.smaker.reader.slider

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import assistant2.AssistantHighlightData
import assistant2.RecipeSection
import app.ui.predicate.ContentCommentsData
import kotlinx.coroutines.launch
import logging.AppLogger
import pl.obsalix.backend.AppPreferences
import pl.obsalix.backend.SmakerService
import pl.obsalix.smaker.bottomsheet.report.ReportDialogBundle
import analytics.AnalyticsEvent
import viewmodel.BaseViewModel

/**
 * The itemData parameter only sets the starting currentItem.
 */
class ContentsSliderViewModel(
    val bundle: ContentsSliderBundle,
    itemData: ItemData?
) : BaseViewModel<ViewState, SliderEvent>() {

    /**
     * Events already reported, grouped by item id. trackTrafficEvent reads and extends this map so
     * that each pair of id and event is recorded only once.
     */
    private val trafficEvents = mutableMapOf<Long, MutableList<AnalyticsEvent>>()
    val selectionState = CommentsState()
    /**
     * Id and preview type of the slide last saved by SaveCurrentItem. CloseSliderClick reads it
     * and does nothing while it is null.
     */
    var currentItem: ItemData? = itemData
    /**
     * Starts with RecipeSection.DISABLED and no payload. Only an AssistantHighLightDataChange
     * action replaces it.
     */
    var highlightData: AssistantHighlightData =
        AssistantHighlightData(RecipeSection.DISABLED, null)
    /**
     * Stays true until the first AssistantScrollEnableChange action recomputes it.
     */
    var assistantScrollEnabled = true

    init {
        // The state has to exist before the load coroutine below starts, because the handlers that
        // loading triggers copy it. It starts with three empty sets.
        viewState = ViewState(null, true, null, null, emptySet(), emptySet(), emptySet())
        // Loading begins during construction, and LoadRecipeContinuation is handed this model.
        viewModelScope.launch { LoadRecipeContinuation(this@ContentsSliderViewModel)() }
    }

    /**
     * Returns true when the pair was seen before. On first sight it returns false and records the
     * pair. Example: the first call with id 5 and event E stores E under 5 and returns false; a
     * repeat call returns true and stores nothing.
     */
    fun trackTrafficEvent(id: Long, event: AnalyticsEvent): Boolean =
        trafficEvents.any {
            it.key == id && it.value.contains(event)
        }.also { alreadyTracked ->
            if (!alreadyTracked) {
                trafficEvents.getOrPut(id) { arrayListOf() }
                    .add(event)
            }
        }

    private fun toggleSelection(
        commentId: Long,
        shouldShowCommentReplies: Boolean
    ) {
        // Throws when no slide has been saved yet, so a SaveCurrentItem must come first.
        val recipeId = viewState.currentSliderAdapterItem!!.id
        val commentsByRecipe = selectionState.comments
        // A recipe with no entry counts as collapsed.
        val isExpanded =
            commentsByRecipe[recipeId]?.expandedUsersComments?.contains(commentId) ?: false
        // expanded replies collapse unless expanding is requested; collapsed replies always expand
        val newValue: Boolean? = when {
            isExpanded && !shouldShowCommentReplies -> false
            !isExpanded -> true
            else -> null
        }
        if (newValue != null) {
            // A recipe with no entry is not changed, but the update event below still fires.
            commentsByRecipe[recipeId]?.let { recipeSectionData ->
                val expandedComments = recipeSectionData.expandedUsersComments.toMutableSet()
                if (newValue) {
                    expandedComments.add(commentId)
                } else {
                    expandedComments.remove(commentId)
                }
                // The entry is replaced by a copy that holds a new set; the old set is not
                // mutated.
                commentsByRecipe[recipeId] =
                    recipeSectionData.copy(expandedUsersComments = expandedComments)
            }
        }
        sendEffect(UpdateCommentSection(recipeId))
    }

    fun handleAction(action: SliderState) {
        // Every action is logged before it is dispatched, including ones that reach the throwing
        // else branch.
        logEvent(action)
        // Any SliderState subtype not listed here falls to the else branch and throws
        // NoWhenBranchMatchedException.
        when (action) {
            is ShowSnackBar -> sendEffect(ShowSnackBar2(null, action.stringRes))
            is PreviousSlideClick -> sendEffect(BackPressedEvent.instance)
            is NextSlideClick -> sendEffect(DismissEvent.instance)
            is ShareClick -> {
                // ShareClick emits ToggleLike for the current item. Like OpenCommentsClick below,
                // it needs a saved current item.
                viewState.currentSliderAdapterItem!!.let { item ->
                    sendEffect(ToggleLike(item))
                }
            }
            is OpenCommentsClick -> {
                // OpenCommentsClick emits Share for the loaded content whose id and type match the
                // current item. first throws if no loaded content matches.
                viewState.loadedContents.first { content ->
                    content.id == viewState.currentSliderAdapterItem!!.id &&
                        content.type == viewState.currentSliderAdapterItem!!.preview.type
                }.let { content ->
                    sendEffect(Share(content))
                }
            }
            is CloseSliderClick -> currentItem?.let {
                sendEffect(MoveToPositionAction(it))
            }
            is SaveCurrentItem -> {
                val preview = action.sliderItem
                    .preview
                viewState = viewState.copy(
                    currentSliderAdapterItem = action.sliderItem
                )
                currentItem = ItemData(action.sliderItem.id, preview.type)
            }
            is ContentStartLoading -> viewState = viewState.copy(
                loadingContent = action.contentPreview
            )
            is ContentLoaded -> {
                val successfullyLoaded = viewState.loadedContents
                val contentError = viewState.errorContents
                val notYetAgreed = viewState.adultOnlyContents
                // Errors recorded earlier for the same type and id are dropped, so an item that
                // loads on a later try leaves the error set. Example: errors {A, B} and A loads
                // gives {B}.
                val repeatingError = contentError.filter {
                    it.type == action.content.type
                            && it.id == action.content.id
                }
                // The preview joins the adult-only set only when the adult notice was shown for
                // this load.
                val finishingContentNotYetAgreed = if (action.isAdultOnlyShowed) {
                    notYetAgreed + action.contentPreview
                } else notYetAgreed
                viewState = viewState.copy(
                    loadingContent = null,
                    loadedContents = successfullyLoaded + action.content,
                    errorContents = contentError - repeatingError.toSet(),
                    adultOnlyContents = finishingContentNotYetAgreed
                )
            }
            is ContentError -> viewState = viewState.copy(
                loadingContent = null,
                errorContents = viewState.errorContents + action.content
            )
            is RetryClick -> {
                // Saves the adult flag in preferences and empties the adult-only set, so every
                // held-back item shows at once.
                AppPreferences.isUserAdult = true
                viewState = viewState.copy(
                    adultOnlyContents = emptySet()
                )
            }
            is SaveToClickAction -> sendEffect(
                ShowSaveDialog(contentPreview = action.contentPreview)
            )
            is ShowIngredientsClickAction -> {
                sendEffect(
                    ShowIngredientsViewEvent(
                        action.recipe.title,
                        ArrayList(action.recipe.ingredientsGroups)
                    )
                )
            }
            is CopyIngredientsClickAction -> {
                sendEffect(CopyIngredientsEvent(action.recipe))
            }
            is VideoFullscreenOnClick -> {
                sendEffect(VideoEnterFullScreen(action.fullscreenComponent))
            }
            is VideoFullscreenOffClick -> {
                sendEffect(VideoExitFullScreen(action.fullscreenComponent))
            }
            is ExecutorAvatarPlaceholderClick -> sendEffect(
                NavigateToExecutorsListFragmentAction(
                    action.recipeId,
                    action.contentType
                )
            )
            is PhotoGalleryClickAction -> sendEffect(
                NavigateToExecutorsPhotoGalleryFragment(
                    action.executorsPhotoGalleryBundle
                )
            )
            is CloseCommentsClick -> sendEffect(ReloadCommentsEvent.instance)
            is OnUserProfileClicked -> sendEffect(NavigateToUserProfile(action.author.id))
            is RecommendedItemClickAction -> sendEffect(
                NavigateToContentsSliderFragmentAction(
                    action.contentIdentifier
                )
            )
            is OnAddPhotoToCommentClicked -> {
                // The parent comment id stays in selectionState.b until OnCommentImageSelected
                // reads it, so that action must follow this one. The id is stored even when
                // sign-in is shown instead.
                selectionState.parentCommentId = action.parentCommentId
                sendEffect(
                    if (!SmakerService.isUserSignedIn())
                        ShowSignIn(action.contentIdentifier)
                    else RefreshCommentsEvent.instance
                )
            }
            is OnCommentImageSelected -> {
                val data = action.cropImageData
                // The progress LiveData for this image starts at 0.
                val image = ContentsSlider.CommentRemoteImage(
                    data,
                    MutableLiveData<Float>(0F)
                )
                val recipeId = viewState.currentSliderAdapterItem!!.id
                // requestKey joins a fresh value from nextUniqueId with a fixed suffix, so each
                // image gets its own key.
                val commentImageData = CommentImageData(
                    imageId = with(AppPreferences) {
                        "${nextUniqueId()}commentPhotoKey"
                    },
                    parentCommentId = selectionState.parentCommentId
                )
                val commentsByRecipe = selectionState.comments
                // If the recipe has no comment entry, the image is not recorded, but the transform
                // below still starts.
                commentsByRecipe[recipeId]?.let { sectionData ->
                    val addedImages = sectionData.addedCommentImages.toMutableMap()
                    addedImages[image] = commentImageData
                    commentsByRecipe[recipeId] = sectionData.copy(addedCommentImages = addedImages)
                }
                sendEffect(UpdateCommentSection(recipeId))
                // Runs CloseSliderClick back through this method, which emits MoveToPositionAction
                // when currentItem is set.
                handleAction(CloseSliderClick.instance)
                viewModelScope.launch {
                    UploadCommentImageContinuation(data, image, this@ContentsSliderViewModel, recipeId)()
                }
            }
            is OnCommentImageRemoveIconClicked -> {
                selectionState.removeImages(action.recipeId, action.commentRemoteImage)
                sendEffect(UpdateCommentSection(action.recipeId))
            }
            is OnAddCommentButtonClicked -> {
                val recipeId = action.contentIdentifier.id
                // A signed-out user only gets the sign-in prompt, and return leaves handleAction
                // before any comment is marked as running.
                if (!SmakerService.isUserSignedIn()) {
                    sendEffect(ShowSignIn(action.contentIdentifier))
                    return
                }
                val parentCommentIdOfComment = action.parentCommentId
                val commentsByRecipe = selectionState.comments
                commentsByRecipe[recipeId]?.let { sectionData ->
                    val runningComments = sectionData.currentlyRunningCreateNewComment.toMutableSet()
                    // Marks this parent comment id as having a create request running.
                    runningComments.add(parentCommentIdOfComment)
                    commentsByRecipe[recipeId] =
                        sectionData.copy(currentlyRunningCreateNewComment = runningComments)
                }
                sendEffect(UpdateCommentSection(recipeId))
                // The comment list is read before the coroutine starts. SubmitCommentLambda gets
                // it together with the text, image ids, parent id and this model.
                val currentComments =
                    selectionState[recipeId].commentsDatabase
                viewModelScope.launch {
                    SubmitCommentLambda(
                        currentComments,
                        action.comment,
                        action.imageIds,
                        action.parentCommentId,
                        this@ContentsSliderViewModel,
                        action.contentIdentifier
                    )
                }
            }
            is OnAddCommentEditTextChange -> {
                val commentsByRecipe = selectionState.comments
                // Typing only updates the stored draft and emits no event, so the view is not
                // redrawn on each keystroke.
                commentsByRecipe[action.recipeId]?.let { oldState ->
                    commentsByRecipe[action.recipeId] = oldState.copy(
                        commentContent = CommentsState.withDraft(
                            oldState.commentContent,
                            action.parentCommentId,
                            action.comment
                        )
                    )
                }
            }
            is SeeMoreCommentsButtonClicked -> {
                val commentsByRecipe = selectionState.comments
                // The progress flag is set and emitted before loading starts, so the view shows it
                // while LoadCommentsContinuation runs.
                commentsByRecipe[action.recipeId]?.let { currentSectionState ->
                    commentsByRecipe[action.recipeId] =
                        currentSectionState.copy(showSeeMoreProgressBar = true)
                }
                sendEffect(UpdateCommentSection(action.recipeId))
                val currentComments =
                    selectionState[action.recipeId].commentsDatabase
                viewModelScope.launch {
                    LoadCommentsContinuation(
                        currentComments,
                        this@ContentsSliderViewModel,
                        action.recipeId
                    )()
                }
            }
            is OnUserCommentLikeButtonClicked -> with(action) {
                // Same sign-in gate as for adding a comment: a signed-out user gets the prompt and
                // no coroutine is started.
                if (!SmakerService.isUserSignedIn()) {
                    sendEffect(ShowSignIn(contentIdentifier))
                    return
                }
                // The qualified this@ContentsSliderViewModel is needed because inside with(action)
                // a bare this means the action.
                viewModelScope.launch {
                    HandleViewEventContinuation(
                        this@ContentsSliderViewModel,
                        action
                    )()
                }
            }
            is UserCommentResponsesSectionClicked -> toggleSelection(
                action.commentId,
                false
            )
            is UserCommentReplyButtonClicked -> {
                // Passing true means a collapsed thread opens and an open thread stays open before
                // the scroll below.
                toggleSelection(
                    action.commentId,
                    true
                )
                sendEffect(ScrollToReplyComment(action.commentId))
            }
            is OnCommentSignInClicked -> sendEffect(ShowSignIn(action.contentIdentifier))
            is OnAbuseReportButtonClicked -> sendEffect(
                ShowAbuseReportDialogEvent(
                    ReportDialogBundle(
                        action.contentUrl,
                        action.reportItemId,
                        action.reportItemType
                    )
                )
            )
            is OnUserShowedAdapterItem ->
                sendEffect(
                    AdapterItemViewedTrafficEvent(
                        action.recipeId,
                        action.trafficEvent,
                        action.additionalValue
                    )
                )
            is AssistantScrollEnableChange -> {
                val remoteConfig = SmakerService.remoteConfig
                assistantScrollEnabled = remoteConfig.convert(
                    remoteConfig.voiceAssistanceAlwaysScroll,
                    Boolean::class
                )
                // The remote config value is OR-ed with the action's flag. If the config is true,
                // scrolling stays on whatever the action says; config false with enabled false
                // gives false.
                assistantScrollEnabled = assistantScrollEnabled || action.enabled
                AppLogger.log("setAssistantScrollEnabled ${assistantScrollEnabled}")
            }
            is AssistantHighLightDataChange -> {
                val data = action.value
                AppLogger.log("setAssistantHighLightData ${data}")
                highlightData = data
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
