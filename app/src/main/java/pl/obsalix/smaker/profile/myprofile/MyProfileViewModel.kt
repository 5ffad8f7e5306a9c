/*
 * Drives a user profile screen by building the initial state, fetching the profile, and turning
 * each event into either a new state or a one-shot effect. New states come from
 * currentState().reduceProfileState, and effects go out through sendEffect. Each state change
 * starts from currentState() at the moment it is applied, so coroutine results merge into whatever
 * the state is by then. Failures carry a retry callback that re-runs loadUser for the same id.
 */
package pl.obsalix.smaker.profile.myprofile

import app.profile.content.AddButtonType
import app.support.reduceProfileState
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import pl.obsalix.backend.SmakerService
import pl.obsalix.backend.pojo.ContentType
import pl.obsalix.backend.pojo.preview.ContentIdentifier
import pl.obsalix.smaker.cookbooks.content.CookBookContentBundle
import pl.obsalix.smaker.reader.slider.ContentsSliderBundle
import pl.obsalix.smaker.reader.slider.ContentsSliderType
import viewmodel.BaseViewModel

class MyProfileViewModel(private val userId: Long) : BaseViewModel<ViewState, Any>() {
    init {
        val defaultState = ProfileSectionState.INITIAL
        // Computed once at construction and never recomputed here; REFRESH_OWN_PROFILE relies on
        // it.
        val isMyProfile = SmakerService.myAccount.isCurrentUser(userId)
        // Order matters because OnTabSelected indexes this list by position: 0 is All, 1 is Recipe
        // and 2 is Cookbook.
        val tabs = listOf(
            TabState(
                ProfileContentType.All,
                defaultState
            ),
            TabState(
                ProfileContentType.Recipe,
                defaultState
            ),
            TabState(
                ProfileContentType.Cookbook,
                defaultState
            )
        )
        updateState(ViewState(defaultState, isMyProfile, null, tabs))
        // Runs after the first updateState, so the reducers in loadUser always have a state to
        // reduce.
        loadUser(userId)
    }

    private fun loadUser(id: Long) {
        viewModelScope.launch {
            val smResult = SmakerService.fetchRecipeDetails(id)
            // Success must supply obj and failure must supply cause, since both are read with !!.
            // The retry lambda lets the error UI call loadUser again with the same id.
            if (smResult.isSuccess)
                updateState(
                    currentState().reduceProfileState(
                        ProfileLoadingSuccess(
                            smResult.obj!!
                        )
                    )
                )
            else
                updateState(
                    currentState().reduceProfileState(
                        ProfileLoadingError(
                            smResult.cause!!,
                            { loadUser(id) }
                        )
                    )
                )
        }
    }

    fun onEvent(it: MyProfileEvent) {
        // Every event is logged before dispatch, including ones no branch handles.
        logEvent(it)
        when (it) {
            MyProfileSection.ALL_FILTER_CLICK -> sendEffect(AllFilter.INSTANCE)
            is OnProfileFollowClick -> viewModelScope.launch {
                // Without a loaded profile, the click is ignored and no request is sent.
                val profile = currentState().profile ?: return@launch
                // Requests the opposite of the current state; a profile with isIFollowing true
                // sends false.
                val status = !profile.isIFollowing
                val response = SmakerService.setFollowState(userId, status)
                if (response.isSuccess) {
                    updateState(currentState().reduceProfileState(SubscribeStatusChanged(profile)))
                } else {
                    // Failure leaves the state unchanged and shows a snackbar whose retry reloads
                    // the profile.
                    val errorState = ErrorState(
                        response.cause!!,
                        { loadUser(userId) }
                    )
                    sendEffect(SetErrorSnackbar(errorState, false))
                }
            }
            is MyProfileRefreshSection -> {
                val profile = currentState().profile
                // True only when a profile is loaded and has an avatar image id.
                val showPhotoDialog = profile?.avatarImageId != null
                sendEffect(ShowPhotoDialog(showPhotoDialog))
            }
            is OptionsClick -> sendEffect(CookbookOptions(it.data))
            is SaveClick -> sendEffect(ContentSave(it.data))
            is OnButtonClick ->
                sendEffect(
                    when (it.button) {
                        // This when is an expression, so every AddButtonType needs a branch to
                        // compile.
                        AddButtonType.ADD_RECIPE -> CookbookFilter.INSTANCE
                        AddButtonType.EARN -> OpenUrlInBrowser()
                    }
                )
            is OnContentPreviewClicked -> sendEffect(
                OpenContentSlider(
                    ContentsSliderBundle(
                        ContentsSliderType.DYNAMIC_CONTENT_PREVIEWS,
                        listOf(
                            ContentIdentifier(it.preview.id, it.preview.type)
                        )
                    )
                )
            )
            is OnCookbookItemClicked -> sendEffect(NavigateToCookbook(CookBookContentBundle(it.preview)))
            is CookbookEditClick -> sendEffect(NavigateToCookbookEdit(it.item))
            is OnTabLoadStateChanged -> updateState(
                currentState().reduceProfileState(
                    TabLoadStateChanged(
                        it.tabType,
                        it.state
                    )
                )
            )
            is OnTabSelected -> {
                // get throws for a position outside the three tabs built in init.
                val tab = currentState().tabs.get(it.position)
                // A snackbar effect is sent on every selection, carrying the tab's ErrorState, or
                // null when the tab is not failing.
                sendEffect(
                    SetErrorSnackbar(
                        if (tab.state is ErrorState) tab.state else null,
                        true
                    )
                )
            }
            // Reloads only when viewing one's own profile, whereas RELOAD below always reloads.
            MyProfileSection.REFRESH_OWN_PROFILE -> if (currentState().isMyProfile) loadUser(userId)
            MyProfileSection.RELOAD -> loadUser(userId)
            is MoreClick -> sendEffect(RecipeMore(it.data))
            is RecipeEditClick -> sendEffect(NavigateToRecipeEdit(it.item))
            is OnRecipeCreated -> sendEffect(
                OpenContentSlider(
                    ContentsSliderBundle(
                        ContentsSliderType.DYNAMIC_CONTENT_PREVIEWS,
                        listOf(
                            ContentIdentifier(it.recipeId, ContentType.RECIPE)
                        )
                    )
                )
            )
        }
    }
}
