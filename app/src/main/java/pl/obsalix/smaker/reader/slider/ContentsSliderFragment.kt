/*
 * Shows a swipeable pager of content pages, mostly recipes, and ties it to a view model, the voice
 * assistant, the content toolbar and the bottom buttons. The view model pushes states into
 * handleState, which rewires the adapter observer, collects the new result, sets what the toolbar
 * and bottom buttons offer for the current page, and loads the current recipe into the voice
 * assistant. One-off effects reach handleEvent, which navigates, shares, copies ingredients,
 * switches fullscreen video and refreshes or scrolls comment lists inside pages. User input goes
 * back through viewModel.handleAction. The pager adapter, its observer and the listeners live only
 * from onViewCreated to onDestroyView.
 */
package pl.obsalix.smaker.reader.slider

import analytics.Analytics
import viewmodel.BaseViewModel
import analytics.AnalyticsEvent
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import assistant.AssistantManager
import app.compat2.TaskRunnable
import assistant2.AssistantHighlightData
import assistant2.Destination
import assistant2.FragmentTarget
import app.binding.ContentsSliderBinding
import app.comment.add.ListItemModel
import app.comment.add.ListItemWrapper
import kotlinx.coroutines.launch
import app.navigation2.NavigationConfiguration
import app.navigation2.NavigationFragment
import navigation.navigateSafe
import app.common.RecipeAction
import pl.obsalix.backend.AppPreferences
import pl.obsalix.backend.SmakerService
import pl.obsalix.backend.pojo.ContentType
import pl.obsalix.backend.pojo.content.IngredientsGroup
import pl.obsalix.backend.pojo.preview.ContentIdentifier
import pl.obsalix.backend.pojo.preview.recipe.RecipePreview
import pl.obsalix.smaker.ActionGlobalContentsSliderFragmentCopy
import pl.obsalix.smaker.ActionGlobalSignInFragment
import pl.obsalix.smaker.CookingModeOperation
import pl.obsalix.smaker.R
import pl.obsalix.smaker.ReportDialog
import pl.obsalix.smaker.accountlogin.Referer
import pl.obsalix.smaker.bottomsheet.AcceptSheet
import pl.obsalix.smaker.crop.CropImageData
import pl.obsalix.smaker.fullscreen.FullscreenContainerView
import pl.obsalix.smaker.home.TutorialLayoutListener
import pl.obsalix.smaker.navigation.Page
import pl.obsalix.smaker.profile.myprofile.ProfileViewBinder
import pl.obsalix.smaker.reader.content.ContentViewGroup
import pl.obsalix.smaker.recipe.ingredients.RecipeIngredientsBundle
import pl.obsalix.smaker.utils.ShareData
import pl.obsalix.smaker.utils.shareContent
import pl.obsalix.smaker.utils.currentPageView
import pl.obsalix.smaker.utils.showErrorSnackbarForCause
import pl.obsalix.smaker.utils.showErrorSnackbarFromResource
import recipe.RecipeData
import recipe.RecipeStepSentences
import pl.obsalix.backend.pojo.content.recipe.Recipe
import app.util4.TextUtils2
import app.util.AppUtils
import java.io.File

/**
 * handleEvent receives the view model's effects, handleState renders its state, and the binding
 * is produced by bindingInflater.
 */
class ContentsSliderFragment :
    NavigationFragment(
        R.layout.fragment_contents_slider
    ) {

    /**
     * Kept in a field so the same instance registered with the pager in onViewCreated can be
     * dropped in onDestroyView.
     */
    var pageChangeCallback: SliderPageChangeCallback? = null
    /**
     * Only one observer is held at a time; handleState hands the previous one back to the adapter
     * before creating the next.
     */
    var adapterObserver: SliderLoadStateListener? = null
    var pagerAdapter: ContentsSliderAdapter? = null
    /**
     * Copied from the slider bundle of the navigation arguments in onViewCreated.
     */
    var scrollToAddComment: Boolean = false
    /**
     * Chooses the DismissEvent branch: when true the event turns cooking mode off, otherwise a
     * dialog is shown. It is also passed to the ingredients screen.
     */
    var cookingModeActive = false
    /**
     * Holds the value last returned under "wasCookingModeEnabled" in the back stack entry's saved
     * state.
     */
    var cookingModeWasEnabled = false
    /**
     * Set to true whenever the "isBackFromIngredientsList" result exists, whatever Boolean it
     * carries.
     */
    var backFromIngredientsList: Boolean = false
    val args by navArgs<ContentsSliderFragmentArgs>()
    private val viewModel: ContentsSliderViewModel by viewModels(factoryProducer = { SliderActionBlock(this, 3)() as ViewModelProvider.Factory })
    override fun getViewModel(): BaseViewModel<*, *> = viewModel
    /**
     * Assigned in onViewCreated; onResume, onPause, handleState and handleEvent all read it, so
     * none of them may run before the view is created.
     */
    lateinit var voiceHandler: AssistantManager
    /**
     * At most one sheet is kept; CopyIngredientsEvent dismisses the old one before showing a new
     * one.
     */
    var ingredientsSheet: AcceptSheet? = null
    /**
     * Non-null means the tutorial layout listener is already attached, which keeps handleState
     * from adding it a second time for the same view.
     */
    var layoutListener: TutorialLayoutListener? = null
    private val navigationConfiguration = NavigationConfiguration(withAppBottomNavigation = false)
    override val configuration: NavigationConfiguration
        get() = navigationConfiguration

    override val bindingInflater: (View) -> ContentsSliderBinding = ContentsSliderBinding::bind

    var photoFile: File? = null
    /**
     * While true and the state has no selected item, handleState saves the pager's current page as
     * the selection.
     */
    var initialSelectionPending: Boolean = false
    /**
     * Starts true and is cleared once a cropped comment photo comes back through saved state.
     */
    var isInitialLoad: Boolean = true

    /**
     * Registered as a property initializer because Activity Result launchers must be registered
     * before the fragment reaches STARTED.
     */
    val photoPickerLauncher = registerForActivityResult(androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(), CommentPhotoResultCallback(this))

    override fun onDestroyView() {

        // The adapter is detached while the pager view still exists, so the destroyed view no
        // longer references it.
        (binding as ContentsSliderBinding).viewPager.adapter = null
        // A tutorial listener that has not run yet sits in the window's view tree, which outlives
        // this view.
        requireActivity().window.decorView.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
        super.onDestroyView()

        // The observer is handed back to the adapter before both are dropped; all view-scoped
        // fields are then nulled so the next onViewCreated and handleState start fresh, including
        // re-adding the tutorial listener.
        adapterObserver?.let {
            pagerAdapter?.removeLoadStateListener(it)
        }
        pagerAdapter = null
        adapterObserver = null
        layoutListener = null
        ingredientsSheet = null
        pageChangeCallback = null
        initialSelectionPending = false
    }

    override fun onPause() {
        // The assistant keeps running only when the next destination is the ingredients list,
        // which receives the assistant state in its bundle; any other destination stops it with
        // true.
        val currentDestinationId =
            findNavController().currentDestination?.id
        if (currentDestinationId != R.id.recipeIngredientsListFragment) {
            voiceHandler.stopAssistant(true)
        }
        // The fragment always unregisters from the voice handler while paused; onResume and
        // handleState register it again.
        voiceHandler.setContentSliderFragment(null)
        super.onPause()
    }

    override fun onResume() {
        voiceHandler.setContentSliderFragment(this)
        super.onResume()
    }

    /**
     * Shows what the voice assistant highlights: the view model keeps it for pages loaded later,
     * and the current page marks the item and scrolls to it, offset by the given pixels.
     */
    fun onHighLightDataChange(data: AssistantHighlightData, offset: Int) {
        viewModel.handleAction(AssistantHighLightDataChange(data))
        TaskRunnable(this, data, offset).run()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must run before any other use of voiceHandler in this fragment.
        voiceHandler = AppUtils.requireMainActivity(this).assistantManager

        scrollToAddComment = args.sliderBundle.scrollToAddComment

        // Results passed back from other destinations
        findNavController().currentBackStackEntry?.savedStateHandle
            ?.remove<CropImageData>("commentPhotoKey")
            ?.let {
                // The key matches the one given to openImagePicker for PickCommentPhoto, so a
                // cropped photo returned by the picker lands here and is forwarded to the view
                // model.
                isInitialLoad = false
                viewModel.handleAction(OnCommentImageSelected(it))
            }

        // Only the presence of this result matters; its value is ignored.
        findNavController().currentBackStackEntry?.savedStateHandle
            ?.get<Boolean>("isBackFromIngredientsList")
            ?.let { backFromIngredientsList = true }

        findNavController().currentBackStackEntry?.savedStateHandle
            ?.remove<Boolean>("wasCookingModeEnabled")
            ?.let {
                // The returned flag is remembered and then applied to cooking mode in a coroutine
                // tied to the view lifecycle.
                cookingModeWasEnabled = it
                viewLifecycleOwner.lifecycleScope.launch {
                    startedLifecycleBlock { SetCookingModeAction(this@ContentsSliderFragment, it)() }
                }
            }

        (binding as ContentsSliderBinding).contentToolbar.binding.run {
            // All four buttons share one listener class; the index 0 to 3 is what tells them
            // apart.
            backIcon.setOnClickListener(SliderClickListener(this@ContentsSliderFragment, 0))
            cookingModeIcon.setOnClickListener(SliderClickListener(this@ContentsSliderFragment, 1))
            likeIcon.setOnClickListener(SliderClickListener(this@ContentsSliderFragment, 2))
            shareIcon.setOnClickListener(SliderClickListener(this@ContentsSliderFragment, 3))
        }

        // Icons stay disabled until handleState finds loaded content for the current page.
        (binding as ContentsSliderBinding).contentToolbar.setIconsEnabled(false)

        // The voice icon is scoped to starting a recipe and handed to the voice handler;
        // handleState repeats the hand-over whenever content starts loading.
        (binding as ContentsSliderBinding).contentToolbar.binding.voiceAssistanceIcon.setAssistantScope(Destination.START_RECIPE)
        val newToolbarIcon = (binding as ContentsSliderBinding).contentToolbar.binding.voiceAssistanceIcon
        voiceHandler.toolbarIcon = newToolbarIcon
        newToolbarIcon.setOnAction { }


        // The third argument runs each time a page has bound its content: it scrolls to the
        // add-comment item once when the bundle asked for it.
        pagerAdapter = ContentsSliderAdapter(
            viewLifecycleOwner,
            viewModel,
            SliderActionBlock(this, 2)
        )
        (binding as ContentsSliderBinding).viewPager.adapter = pagerAdapter
        pageChangeCallback = SliderPageChangeCallback(this)
        // Registered after the adapter is set; the same instance stays in pageChangeCallback until
        // onDestroyView.
        (binding as ContentsSliderBinding).viewPager.registerOnPageChangeCallback(pageChangeCallback!!)
    }


    /**
     * Dispatches one-off effects from the view model; each branch either navigates, changes window
     * and UI state, or refreshes a page already shown by the pager.
     */
    override fun handleEvent(viewEffect: Any) {
        when (viewEffect) {
            is ShowSnackBar2 -> {
                showError(viewEffect.cause, viewEffect.stringRes)
            }

            is BackPressedEvent -> {
                findNavController().popBackStack()
            }

            is Share -> {
                // Builds ShareData from the content's type, title and URL, then logs the share
                // with the content type's traffic label.
                viewEffect.content.let { content ->
                    requireContext().shareContent(
                        ShareData(
                            shareableContentType = content.type.toShareableContentType(),
                            title = content.title,
                            url = content.url
                        )
                    )
                    Analytics.logEvent(
                        requireContext(),
                        AnalyticsEvent.CONTENT_SHARE_CLICK,
                        content.type.toTrafficLabel()
                    )
                }
            }

            is DismissEvent -> {
                // With cooking mode on the event turns it off directly; with it off a dialog is
                // shown instead of enabling it here.
                if (cookingModeActive) {
                    viewLifecycleOwner.lifecycleScope.launch {
                        startedLifecycleBlock { SetCookingModeAction(this@ContentsSliderFragment, false)() }
                    }
                } else {
                    AppUtils.requireMainActivity(this).dialogManager.show(
                        CookingModeOperation(SliderActionBlock(this, 0))
                    )
                }
            }

            is ToggleLike -> {
                viewLifecycleOwner.lifecycleScope.launch { ContentLikeCoroutine(viewEffect, this@ContentsSliderFragment).run() }
            }

            is MoveToPositionAction -> {
                // A page is matched by id and type together, so an item of another type that
                // shares the id is not chosen; null entries in the snapshot are skipped.
                val itemId = viewEffect.itemData.itemId
                val itemType = viewEffect.itemData.itemType

                // Without an adapter there is nothing to scroll, so the branch returns.
                val items = pagerAdapter?.snapshot() ?: return

                val pos = items.indexOfFirst { item ->
                    item != null && item.id == itemId && item.preview.type == itemType
                }

                if (pos >= 0) (binding as ContentsSliderBinding).viewPager.setCurrentItem(pos, false)
            }

            is ShowIngredientsViewEvent -> {
                val navController = findNavController()
                // The bundle carries the current assistant state and cooking-mode flag; onPause
                // leaves the assistant running for this destination.
                val bundle = RecipeIngredientsBundle(
                    recipeName = viewEffect.name,
                    ingredientsGroups = viewEffect.ingredientsGroups as List<IngredientsGroup>,
                    assistantState = voiceHandler.assistantState,
                    isCookingModeEnabled = cookingModeActive,
                )
                navController.navigate(ActionToRecipeIngredientsListFragment(bundle))
            }

            is CopyIngredientsEvent -> {
                (requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?)?.run {
                    // The text lists groups separated by a blank line, each group's name first and
                    // then one ingredient per line; groups "Dough" with [flour, eggs] and "Cream"
                    // with [butter] give "Dough\nflour\neggs\n\nCream\nbutter". Nothing happens if
                    // the clipboard service is null.
                    val clip = ClipData.newPlainText(
                        "składniki",
                        viewEffect.recipe.ingredientsGroups.joinToString("\n\n") {
                            it.name + "\n" + it.ingredients.joinToString("\n")
                        }
                    )
                    setPrimaryClip(clip)
                    // Any sheet still open is dismissed before a new one replaces it in
                    // ingredientsSheet.
                    ingredientsSheet?.dismiss()
                    ingredientsSheet = AcceptSheet { ProfileViewBinder(4).invoke(it) }
                    ingredientsSheet?.showSheet(childFragmentManager)
                    Analytics.logEvent(
                        requireContext(),
                        AnalyticsEvent.RECIPE_INGREDIENTS_COPY_CLICK
                    )
                }
            }

            is VideoEnterFullScreen -> {
                // Hides the toolbar and bottom buttons, moves the video's view into the activity's
                // fullscreen container, forces landscape, hides the system bars with
                // swipe-to-reveal behaviour and lets the window extend past them.
                setBottomUiVisible(false)
                val activity = AppUtils.requireMainActivity(this)
                val videoView = viewEffect.fullscreenComponent
                val container = activity.binding.fullscreenContainer as FullscreenContainerView
                container.videoView = videoView
                container.addView(videoView.view)
                container.visibility = View.VISIBLE
                activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                val window = activity.window
                val insetsController = WindowInsetsControllerCompat(window, window.decorView)
                // system bars
                insetsController.hide(519)
                insetsController.systemBarsBehavior =
                    WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
                // The fullscreen flag is set only after the container, orientation and window are
                // prepared.
                container.isFullscreen = true
            }

            is VideoExitFullScreen -> {
                // Undoes each step of ShowFullscreenVideo in much the same order, ending by
                // clearing the container's video view and fullscreen flag.
                setBottomUiVisible(true)
                val activity = AppUtils.requireMainActivity(this)
                val container = activity.binding.fullscreenContainer as FullscreenContainerView
                container.removeAllViews()
                // A missing video view does not stop the teardown; the remaining steps still run.
                if (container.videoView == null) {
                    timber.log.Timber.d(NullPointerException("Value is null"))
                }
                container.visibility = View.GONE
                // Orientation is set to portrait rather than restored to whatever it was before
                // fullscreen.
                activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                val window = activity.window
                val insetsController = WindowInsetsControllerCompat(window, window.decorView)
                // system bars
                insetsController.show(519)
                insetsController.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_DEFAULT
                window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
                container.videoView = null
                container.isFullscreen = false
            }

            is ShowSignIn -> {
                val navController = findNavController()
                // The referer records the HOME page, the ShowAddCommentInput action and the
                // content identifier from the effect.
                val direction = ActionGlobalSignInFragment(
                    referer = Referer(
                        page = Page.HOME,
                        action = RecipeAction.ShowAddCommentInput,
                        contentIdentifier = viewEffect.contentIdentifier
                    )
                )
                navController.navigate(direction)
            }

            is NavigateToUserProfile -> {
                val navController = findNavController()
                navController.navigate(
                    R.id.action_global_userProfileFragment, Bundle().apply {
                        // Opens the user profile by id with withMyProfileConfig set to false.
                        putLong("userId", viewEffect.userId)
                        putBoolean("withMyProfileConfig", false)
                    }
                )
            }

            is NavigateToExecutorsListFragmentAction -> {
                val navController = findNavController()
                navController.navigate(
                    ActionToExecutorsListFragment(
                        recipeId = viewEffect.recipeId,
                        contentType = viewEffect.contentType
                    )
                )
            }

            is ReloadCommentsEvent -> {
                // Delegates to scrollToAddCommentItem with scroll set to true.
                scrollToAddCommentItem(true)
            }

            is ScrollToReplyComment -> {
                // Works on the pager's current page view; when none is found the effect does
                // nothing.
                val contentView =
                    (binding as ContentsSliderBinding).viewPager.currentPageView() as ContentViewGroup?
                if (contentView != null) {
                    val commentId = viewEffect.parentCommentId
                    // Every wrapped item whose model id equals the parent comment id has its index
                    // passed to the recycler view; the cast assumes each wrapper in this list
                    // holds a ListItemModel.
                    (contentView.adapter!!.items as List<*>).forEachIndexed { index, data ->
                        if (data is ListItemWrapper<*> && (data.data as ListItemModel).itemId == commentId) {
                            (contentView.binding.headerView as RecyclerView).smoothScrollToPosition(index)
                        }
                    }
                }
            }

            is NavigateToExecutorsPhotoGalleryFragment -> {
                val navController = findNavController()
                navController.navigate(
                    ActionToExecutorsPhotoGalleryFragment(
                        executorsPhotoGalleryBundle = viewEffect.executorsPhotoGalleryBundle
                    )
                )
            }

            is NavigateToContentsSliderFragmentAction -> {
                val contentIdentifier = viewEffect.contentIdentifier
                // The click is logged with the type label and id, then a new slider opens holding
                // just this one content as dynamic previews.
                Analytics.logEvent(
                    requireContext(),
                    AnalyticsEvent.RECOMMENDED_ITEM_CLICK,
                    contentIdentifier.type.toTrafficLabel(),
                    contentIdentifier.id.toString()
                )
                val navController = findNavController()
                navigateSafe(
                    navController,
                    ActionGlobalContentsSliderFragmentCopy(
                        ContentsSliderBundle(
                            source = ContentsSliderType.DYNAMIC_CONTENT_PREVIEWS,
                            identifiers = listOf(contentIdentifier),
                        )
                    )
                )
            }

            is RefreshCommentsEvent -> {
                // The picked image comes back under "commentPhotoKey", which onViewCreated reads
                // from saved state.
                AppUtils.openImagePicker(this, this, "commentPhotoKey", null, null)
            }

            is CommentImageUploadFiled -> {
                // The error is shown from the cause alone, with no string resource, and that
                // recipe's page is refreshed anyway.
                showError(viewEffect.cause, null)
                reloadRecipeContent(viewEffect.recipeId)
            }

            is CommentImageUploadSuccess -> {
                reloadRecipeContent(viewEffect.recipeId)
                Analytics.logEvent(requireContext(), AnalyticsEvent.COMMENT_PHOTO_UPLOADED, viewEffect.trafficValue)
            }

            is ShowAbuseReportDialogEvent -> {
                AppUtils.requireMainActivity(this).dialogManager.show(ReportDialog(viewEffect.data))
            }

            is UpdateCommentSection -> {
                reloadRecipeContent(viewEffect.recipeId)
            }

            is RecipeContentTypeEvent -> {
                reloadRecipeContent(viewEffect.recipeId)
                Analytics.logEvent(requireContext(), AnalyticsEvent.NEW_COMMENT_CREATED,
                    viewEffect.contentType.toTrafficLabel(),
                    viewEffect.recipeId.toString())
            }

            is AdapterItemViewedTrafficEvent -> {
                // The view model gets the first chance; the event is logged here only when
                // trackTrafficEvent returns false.
                if (!viewModel.trackTrafficEvent(viewEffect.recipeId, viewEffect.trafficEvent)) {
                    Analytics.logEvent(
                        requireContext(),
                        viewEffect.trafficEvent,
                        viewEffect.additionalValue,
                        viewEffect.recipeId.toString()
                    )
                }
            }
        }
    }

    /**
     * Everything below runs only when the state carries a result, so a state without one leaves
     * the toolbar, bottom buttons and shimmer as they were.
     */
    override fun handleState(state: Any) {
        val viewState = state as ViewState
        val currentSliderAdapterItem = viewState.currentSliderAdapterItem
        val currentContent = viewState.loadingContent

        viewState.result?.let {
            // Each result rebuilds the adapter observer and starts a new coroutine in the view
            // lifecycle scope that collects that result.
            adapterObserver?.let { observer ->
                pagerAdapter!!.removeLoadStateListener(observer)
            }
            adapterObserver = SliderLoadStateListener(this)
            pagerAdapter!!.addLoadStateListener(adapterObserver!!)
            viewLifecycleOwner.lifecycleScope.launch { CollectCommentPagesContinuation(this@ContentsSliderFragment, it)() }

            // Three cases for the toolbar: content still loading, the current item known to be in
            // error or adult-only, or the current item loaded; if none applies the toolbar is left
            // unchanged.
            if (currentContent != null) {
                // True only for a RecipePreview whose isNonRecipe is false; any other type, or no
                // preview, gives false.
                val isRecipe = ((currentContent as? RecipePreview)?.isNonRecipe == false)
                (binding as ContentsSliderBinding).contentToolbar.setIconsEnabled(false)
                (binding as ContentsSliderBinding).contentToolbar.updateIconVisibility(true, isRecipe)
                val newToolbarIcon = (binding as ContentsSliderBinding).contentToolbar.binding.voiceAssistanceIcon
                voiceHandler.toolbarIcon = newToolbarIcon
                newToolbarIcon.setOnAction { }
            } else if (currentSliderAdapterItem != null) {
                val contentPreview = currentSliderAdapterItem.preview
                val id = currentSliderAdapterItem.id
                // Error and adult-only entries are matched by id and type together, as the other
                // lookups here are.
                val previewWithError =
                    viewState.errorContents.firstOrNull { it.id == id && it.type == contentPreview.type }
                val previewWithNudity =
                    viewState.adultOnlyContents.firstOrNull { it.id == id && it.type == contentPreview.type }
                if (previewWithError != null || previewWithNudity != null) {
                    (binding as ContentsSliderBinding).contentToolbar.updateIconVisibility(false, false)
                } else {
                    val loadedContent =
                        viewState.loadedContents.firstOrNull { it.id == id && it.type == contentPreview.type }
                    loadedContent?.let {
                        val isRecipeContent =
                            ((loadedContent as? Recipe)?.isNonRecipe == false)
                        (binding as ContentsSliderBinding).contentToolbar.updateIconVisibility(true, isRecipeContent)
                        (binding as ContentsSliderBinding).contentToolbar.setIconsEnabled(true)
                        // Signed-in users get their like state loaded in a coroutine; otherwise
                        // the icon shows not liked.
                        if (SmakerService.isUserSignedIn()) {
                            viewLifecycleOwner.lifecycleScope.launch {
                                ContentLikeStatusLoader(loadedContent, this@ContentsSliderFragment).load()
                            }
                        } else {
                            updateLikeIcon(isLiked = false)
                        }
                        // Any RECIPE content registers the fragment with the voice handler, but
                        // the assistant icon is set up only when the preview is a real recipe.
                        if (loadedContent.type == ContentType.RECIPE) {
                            val isRecipe = contentPreview is RecipePreview && !contentPreview.isNonRecipe
                            voiceHandler.setContentSliderFragment(this)
                            if (isRecipe) {
                                voiceHandler.setAssistantIcon(
                                    (binding as ContentsSliderBinding).contentToolbar.binding.voiceAssistanceIcon,
                                    Destination.START_RECIPE,
                                    FragmentTarget.CONTENTS_SLIDER_FRAGMENT
                                )
                            }
                        }
                    }
                }
            }

            if (currentContent != null) {
                // While content is loading the next button is disabled; error or adult-only pages
                // hide the bottom buttons; loaded pages show them.
                (binding as ContentsSliderBinding).bottomButtons.setNextButtonEnabled(false)
            } else if (currentSliderAdapterItem != null) {
                val contentPreview = currentSliderAdapterItem.preview
                val id = currentSliderAdapterItem.id
                val previewWithError =
                    viewState.errorContents.firstOrNull { it.id == id && it.type == contentPreview.type }
                val previewWithNudity =
                    viewState.adultOnlyContents.firstOrNull { it.id == id && it.type == contentPreview.type }

                if (previewWithError != null || previewWithNudity != null) {
                    (binding as ContentsSliderBinding).bottomButtons.isVisible = false
                } else {
                    val loadedContent =
                        viewState.loadedContents.firstOrNull { it.id == id && it.type == contentPreview.type }
                    if (loadedContent != null) {
                        (binding as ContentsSliderBinding).bottomButtons.run {
                            isVisible = true
                            // The first listener opens the executors list of the current item, by
                            // its id and preview type; the second listener is null.
                            setClickListeners(
                                {
                                    this@ContentsSliderFragment.findNavController().navigate(
                                        ActionToExecutorsListFragment(
                                            recipeId = currentSliderAdapterItem.id,
                                            contentType = currentSliderAdapterItem.preview.type
                                        )
                                    )
                                },
                                null
                            )
                            setNextButtonEnabled(true)
                        }
                    }
                }
            }

            // Attached at most once per view, and only while the shopping-edit tutorial has not
            // been shown.
            if (layoutListener == null) {
                if (!AppPreferences.isShoppingEditTutorialShowed) {
                    layoutListener = TutorialLayoutListener(this, 2)
                    (binding as ContentsSliderBinding).root.viewTreeObserver.addOnGlobalLayoutListener(
                        layoutListener
                    )
                }
            }

            // Like the lookups above, this one compares id and type, and the match is used only
            // if it is a Recipe.
            val recipe =
                viewState.loadedContents.firstOrNull { currentSliderAdapterItem != null && it.id == currentSliderAdapterItem.id && it.type == currentSliderAdapterItem.preview.type } as? Recipe
            recipe?.let { loadedRecipe ->
                voiceHandler.steps = loadedRecipe.preparationSteps.map { step ->
                    RecipeStepSentences(
                        TextUtils2.splitSentences(AssistantManager.normalizeText(step.description))
                    )
                }
                val ingredients = loadedRecipe.ingredientsGroups.map { group ->
                    group.name + "\n" + AssistantManager.normalizeText(group.ingredients.joinToString("\n"))
                }
                voiceHandler.ingredients = ingredients
                voiceHandler.workController.assistant.setRecipe(
                    RecipeData(loadedRecipe.title, loadedRecipe.servings, ingredients, voiceHandler.steps)
                )
            }

            // Save the page shown by the pager when nothing is selected yet
            if (initialSelectionPending && currentSliderAdapterItem == null) {
                // The current page is saved only when the adapter has items and returns a non-null
                // entry for the pager's current index.
                pagerAdapter?.let { adapter ->
                    if (adapter.itemCount > 0) {
                        val currentItem = pagerAdapter!!.peek((binding as ContentsSliderBinding).viewPager.currentItem)
                        if (currentItem != null) {
                            viewModel.handleAction(SaveCurrentItem(currentItem))
                        }
                    }
                }
            }

            // The shimmer simply follows the state's flag.
            (binding as ContentsSliderBinding).loadingLayout.root.isVisible = viewState.shimmer
        }
    }

    /**
     * Each non-null argument shows its own snackbar, so both may appear and two nulls show
     * nothing.
     */
    fun showError(throwable: Throwable?, resource: Int?) {
        throwable?.let {
            showErrorSnackbarForCause((binding as ContentsSliderBinding).coordinator, requireContext(), throwable)
        }
        resource?.let {
            showErrorSnackbarFromResource((binding as ContentsSliderBinding).coordinator, requireContext(), it)
        }
    }


    fun reloadRecipeContent(recipeId: Long) {
        // Only pages that currently have view holders are searched; the first whose content view
        // has this recipe id refreshes its items, and no match does nothing.
        pagerAdapter?.viewHolders?.entries?.firstOrNull {
            (it.key.contentViewGroup.recipeId == recipeId)
        }?.key?.contentViewGroup?.refreshItems()
    }

    fun scrollToAddCommentItem(scroll: Boolean) {
        // The add-comment entry is the wrapped item whose id is -1L; scroll chooses which of two
        // recycler view calls receives its index, and nothing happens without a current page view.
        val currentView = (binding as ContentsSliderBinding).viewPager.currentPageView() as ContentViewGroup?
        if (currentView != null) {
            (currentView.adapter!!.items as List<*>).forEachIndexed { index, data ->
                if (data is ListItemWrapper<*> && (data.data as ListItemModel).itemId == -1L) {
                    val recyclerView = currentView.binding.headerView as RecyclerView
                    if (scroll) {
                        recyclerView.smoothScrollToPosition(index)
                    } else {
                        recyclerView.scrollToPosition(index)
                    }
                }
            }
        }
    }

    fun updateLikeIcon(isLiked: Boolean) {
        (binding as ContentsSliderBinding).contentToolbar.setLikeIcon(isLiked)
    }

    /**
     * Used by the fullscreen video branches to hide and restore the toolbar and bottom buttons
     * together.
     */
    fun setBottomUiVisible(isVisible: Boolean) {
        (binding as ContentsSliderBinding).contentToolbar.isVisible = isVisible
        (binding as ContentsSliderBinding).bottomButtons.isVisible = isVisible
    }

    companion object {
        /**
         * True only for a non-null view that is VISIBLE while the recipe toolbar tutorial has not
         * been shown; INVISIBLE or GONE give false.
         */
        @JvmStatic
        fun isViewVisibleAndAllowed(view: View?): Boolean =
            view != null &&
                    view.visibility == View.VISIBLE && !AppPreferences.isRecipeToolbarTutorialShowed
    }
}
