/*
 * Shows a user's profile: a header with name, avatar, follower count and subscribe controls, above
 * a pager of paged content tabs. Each ViewState goes to handleState, which fills the
 * header, mirrors the visible tab's load error in a snackbar, and on its first call builds one
 * adapter and paging flow per tab inside tabStore. One-off effects go to handleEvent, which mostly
 * navigates or opens dialogs. Each adapter's load-state changes return to the view model as
 * OnTabLoadStateChanged, which yields the next state. tabStore outlives the view, so onDestroyView
 * drops only view references, and handleState needs the TabMediator that onViewCreated creates.
 */
package pl.obsalix.smaker.profile.myprofile

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.MutableLiveData as p0
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.paging.Pager
import androidx.paging.PagingConfig as n3_2
import androidx.viewpager2.widget.ViewPager2
import app.navigation2.NavigationConfiguration
import app.navigation2.NavigationFragment
import viewmodel.BaseViewModel
import databinding.UserProfileFragmentBinding
import java.io.File
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import navigation.navigateSafe
import pl.obsalix.backend.SmakerService
import pl.obsalix.smaker.CookbookOptions
import pl.obsalix.smaker.R
import pl.obsalix.smaker.RecipeOptions
import pl.obsalix.smaker.bottomsheet.content.RecipeOptionsBundle
import pl.obsalix.smaker.bottomsheet.cookbook.CookbookOptionsBundle
import pl.obsalix.smaker.cookbooks.edit.CookBookEditBundle
import pl.obsalix.smaker.utils.openUrlInBrowser
import pl.obsalix.smaker.utils.showErrorSnackbar
import pl.obsalix.smaker.utils.showErrorSnackbarForCause
import app.profile.content.AddButtonType as EmptyListAction
import app.profile.content.ContentItem as EmptyListItem
import app.profile.content.ProfileItemType as EmptyListItemType
import app.profile.content.ProfileContentAdapter
import app.profile.content.ProfileContentTabAdapter
import store.TabStore
import com.google.android.material.tabs.TabLayoutMediator as TabMediator
import extensions.requireMainActivity
import extensions.showContentPreviewDialog
import extensions.showPhotoDialog
import pl.obsalix.smaker.profile.myprofile.CookbookOptions as ShowCookbookOptions
import pl.obsalix.backend.pojo.preview.recipe.RecipePreview
import com.google.android.material.tabs.TabLayout

class UserProfileFragment: NavigationFragment(R.layout.fragment_profile_my) {

    companion object {
        /**
         * Key that handleEvent passes to showPhotoDialog when a ShowPhotoDialog effect arrives.
         */
        const val AVATAR_PHOTO_KEY = "avatarPhotoKey"
        /**
         * Key under which onViewCreated reads a Long recipe id from the current back stack entry's
         * saved state and forwards it as OnRecipeCreated.
         */
        const val RECIPE_KEY = "recipeKey"
    }

    /**
     * Exists only between onViewCreated and onDestroyView; handleState dereferences it with !!, so
     * states must only be handled while a view exists.
     */
    var tabMediator: TabMediator? = null
    var photoFile: File? = null
    /**
     * Set by the pager's page-change callback on every selection and cleared in onDestroyView.
     */
    var pendingPosition: Int? = null

    val navArgs by navArgs<UserProfileFragmentArgs>()

    val viewModel by viewModels<MyProfileViewModel> { UserProfileViewModelFactory(navArgs.userId) }
    override val configuration = NavigationConfiguration(withAppBottomNavigation = null)
    override val bindingInflater: (View) -> UserProfileFragmentBinding = UserProfileFragmentBinding::bind
    private val viewBinding get() = binding as UserProfileFragmentBinding

    override fun getViewModel(): BaseViewModel<*, *> = viewModel

    /**
     * Held by the fragment rather than the view, so holders, adapters and the initialized flag
     * survive view recreation.
     */
    val tabStore = TabStore(5)
    val tabsAdapter = ProfileContentTabAdapter(tabStore)
    /**
     * Cleared after the first onViewCreated, so only later view recreations send RefreshProfile.
     */
    var firstViewCreated = true

    /**
     * Registered as a field initializer because activity-result launchers must be registered
     * before the fragment reaches STARTED.
     */
    val avatarPickerLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ProfileFragmentCallbacks(this))

    /**
     * Renders a full state: header content depends on the profile section state, and tab setup and
     * pager items depend only on the tab list.
     */
    override fun handleState(state: Any) {
        val viewState = state as ViewState
        val tabs = viewState.tabs
        val isMyProfile = viewState.isMyProfile
        viewState.state.let {
            when (it) {
                ProfileSectionState.INITIAL -> viewBinding.header.setLoading(true)
                is ErrorState -> {
                    // Hides any tab snackbar so it does not sit over the full-screen error, whose
                    // retry sends RefreshProfile.
                    viewBinding.snackbar.hide()
                    viewBinding.stateView.showError(it.cause) {
                        viewModel.onEvent(MyProfileSection.RELOAD)
                    }
                }
                ProfileSectionState.Loaded -> {
                    viewState.profile?.let { profile ->
                        val header = viewBinding.header
                        val subscribed = profile.isIFollowing
                        val avatarUrl = profile.avatarImageId
                        header.presenter = profile
                        val headerBinding = header.binding
                        headerBinding.shimmer.visibility = View.GONE
                        headerBinding.profileName.text = profile.name
                        val description = profile.description
                        // An empty description hides the text view instead of leaving a blank
                        // line.
                        headerBinding.profileDesc.visibility = if (description.length > 0) View.VISIBLE else View.GONE
                        headerBinding.profileDesc.text = description
                        headerBinding.likesCount.text = profile.followersCount.toString()
                        headerBinding.profileImage.setAvatar(R.drawable.ic_profile_avatar_placeholder, avatarUrl)
                        // The top compound drawable shows the more icon when an avatar URL exists
                        // and the add icon when it is null.
                        headerBinding.avatarBtn.setCompoundDrawablesWithIntrinsicBounds(
                            0,
                            if (avatarUrl != null) R.drawable.ic_more_horizontal else R.drawable.ic_add_translated,
                            0,
                            0
                        )
                        // Index 1 is the top drawable set just above; it is tinted white with
                        // SRC_IN, so only its shape is kept.
                        val drawable = headerBinding.avatarBtn.compoundDrawables[1]
                        val color = ContextCompat.getColor(header.context, R.color.white)
                        drawable.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
                        // Subscribing is offered only on other users' profiles to a signed-in user.
                        headerBinding.profileButtonsGroup.visibility =
                            if (!isMyProfile && SmakerService.isUserSignedIn()) View.VISIBLE else View.GONE
                        // The avatar action button and owner section appear only on the user's own
                        // profile.
                        headerBinding.avatarBtn.visibility = if (isMyProfile) View.VISIBLE else View.GONE
                        headerBinding.optionsBackground.visibility = if (!isMyProfile) View.GONE else View.VISIBLE
                        headerBinding.followBtn.text = header.resources.getString(
                            if (subscribed) R.string.profile_button_subscribing else R.string.profile_button_subscribe
                        )
                        // The selected state follows the subscription so the button styling
                        // matches its label.
                        headerBinding.followBtn.isSelected = subscribed
                        headerBinding.sponsoredView.updateLabel(profile.label, null)
                    }
                    // Only the tab currently shown by the pager drives the snackbar: if the pager
                    // is on index 1 and tabs[1] holds an error, the snackbar offers that tab's
                    // retry, while loading or loaded hides it.
                    if (tabs.isNotEmpty()) {
                        val tabLoadState = tabs[viewBinding.pager.currentItem].state
                        when (tabLoadState) {
                            ProfileSectionState.Loaded,
                            ProfileSectionState.INITIAL -> viewBinding.snackbar.hide()
                            is ErrorState -> showErrorSnackbar(viewBinding.snackbar, requireContext(), tabLoadState.cause) {
                                tabLoadState.retry()
                            }
                        }
                    }
                }
            }
        }
        // The order of this list is the order of the pager pages and of the adapters created
        // below.
        val tabTypes = tabs.map { it.tabType }
        val scope = lifecycleScope
        val profileViewModel = viewModel
        val userId = navArgs.userId
        // Tab adapters and their paging flows are created once and reused for later states.
        if (!tabStore.initialized) {
            for (tabType in tabTypes) {
                // The own All tab gets two add buttons (add recipe and earn), the own Recipe tab
                // one, the own Cookbook tab a text, and every tab of another user's profile the
                // same public text.
                val emptyItems = if (isMyProfile) {
                    when (tabType) {
                        ProfileContentType.All -> listOf(
                            EmptyListItem(EmptyListItemType.AddButton, EmptyListAction.ADD_RECIPE),
                            EmptyListItem(EmptyListItemType.AddButton, EmptyListAction.EARN)
                        )
                        ProfileContentType.Recipe -> listOf(
                            EmptyListItem(EmptyListItemType.AddButton, EmptyListAction.ADD_RECIPE)
                        )
                        ProfileContentType.Cookbook -> listOf(
                            EmptyListItem(EmptyListItemType.Text, R.string.profile_content_cookbook_empty_list)
                        )
                    }
                } else {
                    listOf(EmptyListItem(EmptyListItemType.Text, R.string.profile_content_public_empty_list))
                }
                val adapter = ProfileContentAdapter(tabType, emptyItems, isMyProfile)
                // The holder is stored before the scroll lambda is built, and the lambda looks it
                // up at call time, so it uses whatever RecyclerView is attached then and does
                // nothing when none is.
                tabStore.holders[tabType] = MyProfileRecyclerHolder(adapter)
                val scrollToTop: () -> Unit = {
                    tabStore.holders[tabType]?.recyclerView?.scrollToPosition(0)
                }
                // The same count holder goes to every paging source and to the content flow, so
                // counts loaded by the source reach the flow.
                val countLiveData = p0<p0<Int>>()
                // The factory lambda builds a fresh paging source each time paging invalidates.
                val pagingFlow = Pager(n3_2(58)) {
                    ProfileContentPagingSource(tabType, userId, countLiveData, scrollToTop)
                }.flow
                val contentFlow = FilteredFlow(pagingFlow, tabType, countLiveData, isMyProfile)
                // Turns adapter load states into a section state for the view model; the resulting
                // state comes back through handleState, where tab errors reach the snackbar
                // branch.
                adapter.addLoadStateListener { loadStates ->
                    profileViewModel.onEvent(
                        OnTabLoadStateChanged(tabType, tabStore.toSectionState(adapter, loadStates))
                    )
                }
                // Collected on the fragment's lifecycleScope, not the view's, so loading continues
                // across view recreation; collectLatest cancels a pending submitData when newer
                // data arrives.
                scope.launch {
                    contentFlow.collectLatest { adapter.submitData(it) }
                }
            }
            // Only the tab types of the first state handled get adapters; later states reuse them.
            tabStore.initialized = true
        }
        // Set on every state because each recreated view has a new lifecycle owner.
        tabsAdapter.lifecycleOwner = viewLifecycleOwner
        tabsAdapter.eventListener = this
        // List equality means pages are rebuilt only when the tab types or their order change.
        if (tabsAdapter.tabTypes != tabTypes) {
            tabsAdapter.tabTypes = tabTypes
            tabsAdapter.notifyDataSetChanged()
        }
        // Attached once per view; onDestroyView detaches it and drops the instance, so a new view
        // attaches again.
        if (!tabMediator!!.isAttached) {
            tabMediator!!.attach()
        }

        // Another user's profile gets an empty label.
        viewBinding.toolbar.setLabel(label = if (isMyProfile) getString(R.string.toolbar_title_my_profile) else "")
    }

    /**
     * Handles one-off effects that must not be replayed as state.
     */
    override fun handleEvent(viewEffect: Any) {
        when (viewEffect) {
            is AllFilter -> {
                findNavController().popBackStack()
            }
            is NavigateToCookbook -> {
                navigateSafe(
                    findNavController(),
                    CookbookContentListAction(viewEffect.data)
                )
            }
            is NavigateToCookbookEdit -> {
                navigateSafe(
                    findNavController(),
                    CookbookEditAction(
                        CookBookEditBundle(
                            viewEffect.item,
                            null,
                            1
                        )
                    )
                )
            }
            is NavigateToRecipeEdit -> {
                val recipeId = viewEffect.item.id
                // Edits an existing recipe by passing its id to the add-recipe host.
                findNavController().navigate(
                    R.id.action_global_addRecipeHostFragment,
                    Bundle().apply { putLong("recipeId", recipeId) }
                )
            }
            is ShowPhotoDialog -> {
                showPhotoDialog(this, this, AVATAR_PHOTO_KEY, viewEffect.isAvatarIdNotNull, null)
            }
            is SetErrorSnackbar -> {
                val error = viewEffect.error
                // A null error clears the snackbar; an indefinite one offers retry, any other
                // shows a message chosen from the cause.
                if (error != null) {
                    val cause = error.cause
                    when(viewEffect.indefinite) {
                        true -> {
                            showErrorSnackbar(viewBinding.snackbar, requireContext(), cause) {
                                viewEffect.error?.retry()
                            }
                        }
                        else -> {
                            showErrorSnackbarForCause(viewBinding.snackbar, requireContext(), cause)
                        }
                    }
                } else {
                    viewBinding.snackbar.hide()
                }
            }
            is ContentSave -> {
                // The options dialog gets a filter limited to the All and Recipe tabs, and its
                // actions go back to the view model.
                val options = RecipeOptionsBundle(
                    viewEffect.item as RecipePreview,
                    ArrayList<Number>(tabStore.createFilter(ProfileContentType.All, ProfileContentType.Recipe)),
                    ProfileClickHandler(this, 0)
                )
                requireMainActivity().dialogManager.show(
                    RecipeOptions(options)
                )
            }
            is ShowCookbookOptions -> {
                // Same as recipe options but for the All and Cookbook tabs, with a second callback
                // that does nothing.
                val options = CookbookOptionsBundle(
                    viewEffect.item,
                    tabStore.createFilter(ProfileContentType.All, ProfileContentType.Cookbook),
                    ProfileClickHandler(this, 2),
                    {}
                )
                requireMainActivity().dialogManager.show(
                    CookbookOptions(options)
                )
            }
            is CookbookFilter -> {
                // Opens the add-recipe host with -1L, where the edit path passes the item's id.
                findNavController().navigate(
                    R.id.action_global_addRecipeHostFragment,
                    Bundle().apply { putLong("recipeId", -1L) }
                )
            }
            is OpenUrlInBrowser -> requireContext().run {
                openUrlInBrowser(this, getString(R.string.earn_with_smaker_url))
            }
            is OpenContentSlider -> {
                navigateSafe(
                    findNavController(),
                    ContentsSliderNavigation(viewEffect.data)
                )
            }
            is RecipeMore -> {
                showContentPreviewDialog(
                    viewEffect.item
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Picks up a recipe id left by another destination before it returned here.
        findNavController().run {
            this
                .currentBackStackEntry
                ?.savedStateHandle
                ?.remove<Long>(RECIPE_KEY)
                ?.let {
                    viewModel.onEvent(OnRecipeCreated(it))
                }
        }
        // The same argument controls bottom navigation visibility and the content's bottom margin.
        val bottomNavigationVisible = navArgs.withMyProfileConfig
        requireMainActivity().setBottomNavigationVisible(bottomNavigationVisible)

        // Only the bottom margin changes: it becomes navigation_bar_height in pixels while the bar
        // is visible and 0 otherwise, so content is not hidden under the bar.
        val frameLayoutParams = viewBinding.contentFrame.layoutParams as FrameLayout.LayoutParams
        frameLayoutParams.setMargins(
            frameLayoutParams.leftMargin,
            frameLayoutParams.topMargin,
            frameLayoutParams.rightMargin,
            when {
                bottomNavigationVisible -> resources.getDimensionPixelSize(R.dimen.navigation_bar_height)
                else -> 0
            }
        )
        // Reassigning the params makes the view apply the new margin.
        viewBinding.contentFrame.layoutParams = frameLayoutParams

        viewBinding.toolbar.onLeftIconClicked = {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        // Created per view because it holds this view's tabs and pager; attaching waits until
        // handleState has set the pager items.
        tabMediator = TabMediator(viewBinding.tabs as TabLayout, viewBinding.pager, ProfileFragmentCallbacks(this))
        viewBinding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                pendingPosition = position
            }
        })
        viewBinding.pager.adapter = tabsAdapter
        viewBinding.appBar.addOnOffsetChangedListener(AppBarStateListener(this))
        viewBinding.header.let { header ->
            val headerBinding = header.binding
            // presenter is set only once the profile has loaded, so a click before that sends no
            // event.
            headerBinding.followBtn.setOnClickListener {
                header.presenter?.let { profile -> viewModel.onEvent(OnProfileFollowClick(profile)) }
            }
            headerBinding.avatarBtn.setOnClickListener {
                viewModel.onEvent(MyProfileRefreshSection.INSTANCE)
            }
        }
        // A recreated view asks for fresh profile data, since the view model already holds a state
        // from before.
        if(!firstViewCreated) {
            viewModel.onEvent(MyProfileSection.REFRESH_OWN_PROFILE)
        }
        firstViewCreated = false
        // Adapters kept from an earlier view have their sessions refreshed, since the paging flows
        // were not rebuilt.
        if(tabStore.initialized) {
            for (holder in tabStore.holders.values) {
                holder.binding.refresh()
            }
        }
    }

    override fun onDestroyView() {
        // Drops the pager's hold on the adapter, which outlives the view, before the binding goes
        // away.
        viewBinding.pager.adapter = null
        pendingPosition = null
        tabMediator?.detach()
        tabMediator = null
        // The RecyclerViews belong to the destroyed view, so holders drop them while keeping their
        // adapters for the next view.
        for ((_, holder) in tabStore.holders) {
            holder.recyclerView?.adapter = null
            holder.recyclerView = null
        }
        super.onDestroyView()
    }
}
