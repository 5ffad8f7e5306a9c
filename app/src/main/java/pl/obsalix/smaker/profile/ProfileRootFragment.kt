/*
 * Shows the profile screen as one vertical list whose rows depend on whether a profile is loaded
 * in the view state. The view model is fetched lazily through producers that share one resolved
 * store owner. handleState rebuilds the row list on every state and pushes only the differences
 * into the adapter through DiffUtil. handleEvent turns one-off effects into navigation, opening a
 * URL, privacy settings or a posted action on the saving view. The adapter and the
 * install-progress observer each get a ProfileRootEventForwarder bound to this fragment.
 */
package pl.obsalix.smaker.profile

import android.os.Bundle
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelLazy
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import analytics.Analytics
import analytics.AnalyticsScreen
import app.navigation2.NavigationConfiguration
import app.navigation2.NavigationFragment
import viewmodel.BaseViewModel
import app.binding.DevMenuBinding
import app.helpers.Helpers
import androidx.lifecycle.Observer
import pl.obsalix.backend.SmakerService
import pl.obsalix.rodo.RodoHelper
import pl.obsalix.smaker.ActionGlobalSignInFragment
import pl.obsalix.smaker.R
import pl.obsalix.smaker.accountlogin.Referer
import pl.obsalix.smaker.bottomsheet.content.BindingFactory
import pl.obsalix.smaker.navigation.Page
import pl.obsalix.smaker.utils.openUrlInBrowser
import app.views.ViewRunnable
import app.util.AppUtils

class ProfileRootFragment :
    NavigationFragment(R.layout.fragment_profile_root)
{
    val viewModelLazy: ViewModelLazy<ProfileViewModel>

    init {
        // The store owner is resolved lazily, on first access of the view model.
        val ownerSupplier = ProfileRootOwnerSupplier(this)
        val owner = lazy(LazyThreadSafetyMode.NONE, OwnerProducer(ownerSupplier))
        // The store, factory and extras producers all read the same owner lazy, so the owner is
        // resolved once and every part of the lookup uses that one owner.
        viewModelLazy = ViewModelLazy(
            ProfileViewModel::class,
            OwnerViewModelStore(owner),
            OwnerDefaultFactory(this, owner),
            OwnerCreationExtras(owner),
        )
    }

    override val configuration: NavigationConfiguration = NavigationConfiguration(withAppBottomNavigation = true)

    override val bindingInflater: (View) -> ViewBinding = BindingFactory(29)

    /**
     * ViewModelLazy caches the instance: the first read creates or fetches the view model from the
     * owner's store, and later reads return the same one.
     */
    val viewModel: ProfileViewModel get() = viewModelLazy.value

    override fun getViewModel(): BaseViewModel<*, *> = viewModel

    /**
     * The adapter lives as long as the fragment, not its view, so its items survive view
     * recreation and later diffs run against them.
     */
    val adapter = MultiSectionAdapter(ProfileRootEventForwarder(this, 1))

    /**
     * This throws while no view exists, so it must not be read before onViewCreated or after
     * onDestroyView.
     */
    private val viewBinding: DevMenuBinding get() = binding!! as DevMenuBinding

    override fun onDestroyView() {
        // The adapter outlives the view, so detaching it first keeps it from holding a reference
        // to the destroyed RecyclerView.
        viewBinding.rvList.setAdapter(null)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Analytics.trackScreen(AnalyticsScreen.PROFILE, requireContext())
        viewBinding.rvList.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        val divider = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        divider.setDrawable(ResourcesCompat.getDrawable(resources, R.drawable.profile_item_spacing, null)!!)
        viewBinding.rvList.addItemDecoration(divider)
        viewBinding.rvList.adapter = adapter
        viewBinding.saving.reset()
        // Install progress is observed only for a signed-in user. Because the observer is bound to
        // viewLifecycleOwner, it stops when the view is destroyed.
        if (SmakerService.isUserSignedIn())
        {
            SmakerService.installProgress.observe(
                viewLifecycleOwner,
                Observer<Int>(ProfileRootEventForwarder(this, 0))
            )
        }
        // This is sent each time the view is created, not once per fragment.
        viewModel.handleAction(NotificationsDisplayedEvent.INSTANCE)
    }

    /**
     * Each effect maps to exactly one action, and any unlisted ProfileEvent subtype throws.
     */
    override fun handleEvent(viewEffect: Any) {
        when (viewEffect) {
            ProfileSimpleEvent.OPEN_EARN_WITH_SMAKER -> requireContext().let { rContext ->
                openUrlInBrowser(rContext, rContext.getString(R.string.earn_with_smaker_url))
            }
            ProfileSimpleEvent.OPEN_NOTIFICATIONS -> Helpers.findNavController(this).navigate(
                R.id.action_profileRootFragment_to_NotificationListFragment, bundleOf()
            )
            ProfileSimpleEvent.OPEN_PRIVACY_SETTINGS -> RodoHelper.showSettings(requireActivity())
            ProfileSimpleEvent.OPEN_SETTINGS -> Helpers.findNavController(this).navigate(
                R.id.action_profileRootFragment_to_settingsFragment, bundleOf()
            )
            ProfileSimpleEvent.OPEN_LOGIN -> Helpers.findNavController(this).navigate(
                ActionGlobalSignInFragment(Referer(Page.PROFILE))
            )
            // OPEN_LOGIN navigates with an action, while a logout hands off to the login handler
            // instead; both pass the profile page as referer.
            ProfileSimpleEvent.LOGGED_OUT -> AppUtils.loginHandler(this).openLogin(Referer(Page.PROFILE))
            ProfileSimpleEvent.SHOW_SAVED -> viewBinding.saving.let { saving ->
                saving.post(ViewRunnable(saving, 3))
            }
            is NavigateToMyProfile -> {
                val navController = Helpers.findNavController(this)
                // Bundle keys are matched by name, so these two must stay in step with what the
                // destination reads.
                val bundle = Bundle()
                bundle.putLong("userId", viewEffect.userId)
                bundle.putBoolean("withMyProfileConfig", true)
                navController.navigate(R.id.action_profileRootFragment_to_myProfileFragment, bundle)
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * When signed out (profile null), the list has two rows: Login and PrivacyPolicy. When signed
     * in, it has seven: MyProfileSummary, MyProfile, Notifications, EarnWithSmaker, Settings,
     * PrivacyPolicy and Logout. The null placeholders keep this fixed order and are dropped by
     * filterNotNullTo.
     */
    override fun handleState(state: Any) {
        val viewState = state as ViewState
        val showLogin = viewState.profile == null
        val showProfile = viewState.profile != null
        val items = arrayOf(
            if (showLogin) ProfileItem(ProfileDestination.Login, Unit) else null,
            if (showProfile) viewState.profile?.let { rProfile ->
                    ProfileItem(ProfileDestination.MyProfileSummary, rProfile)
            } else null,
            if (showProfile) ProfileItem(ProfileDestination.MyProfile, Unit) else null,
            if (showProfile) viewState.countNotifications.let { rNotificationsCount ->
                ProfileItem(ProfileDestination.Notifications, rNotificationsCount)
            } else null,
            if (showProfile) ProfileItem(ProfileDestination.EarnWithSmaker, Unit) else null,
            if (showProfile) ProfileItem(ProfileDestination.Settings, Unit) else null,
            ProfileItem(ProfileDestination.PrivacyPolicy, Unit),
            if (showProfile) ProfileItem(ProfileDestination.Logout, Unit) else null
        ).filterNotNullTo(ArrayList())
        // The diff must be computed against the adapter's old list before that list is replaced;
        // assigning items first would compare the new list with itself and dispatch nothing. Mode
        // 0 matches rows by ProfileItem.id and compares their contents with equals.
        val diffUtilCallback = ItemDiffCallback(0, items, adapter.items as List<*>)
        val diffUtilResult = DiffUtil.calculateDiff(diffUtilCallback)
        adapter.items = items
        // Dispatching after the assignment means the adapter binds notified positions from the new
        // list.
        diffUtilResult.dispatchUpdatesTo(adapter)
    }
}
