/*
 * Hosts the cooking planner screen. onViewCreated wires the RecyclerView, swipe helpers, bottom
 * buttons and empty view, handleState renders each view state from PlannerViewModel, and
 * handleEvent reacts to one-off effects. Loading starts only for a logged-in user, by sending
 * OpenPlanner. The week spinner is built in the Loaded state and the list is filled in
 * Changed, which reads the spinner adapter that Loaded created. Swipe helpers are attached
 * on the first render that shows data and detached along with the adapters in onDestroyView, and
 * helpersAttached tracks this across view recreation.
 */
package pl.obsalix.smaker.planner.root

import analytics.Analytics
import analytics.AnalyticsEvent
import analytics.AnalyticsScreen
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import databinding.FragmentCookingPlannerBinding
import java.time.LocalDate
import java.time.LocalDateTime
import kotlin.math.ceil
import kotlinx.coroutines.launch
import logging.AppLogger as Logger
import app.navigation2.NavigationFragment as MviFragment
import app.navigation2.NavigationConfiguration as ScreenConfig
import viewmodel.BaseViewModel
import navhost.getCurrentNavHostFragment
import pl.obsalix.backend.SmakerService
import pl.obsalix.backend.pojo.cookingplanner.PlannerAdapterItem
import pl.obsalix.smaker.MainActivity
import pl.obsalix.smaker.ActionGlobalContentsSliderFragment
import pl.obsalix.smaker.ItemSpacingDecoration
import pl.obsalix.smaker.R
import pl.obsalix.smaker.ItemAction
import pl.obsalix.smaker.bottomsheet.content.ContentActionHandler
import pl.obsalix.smaker.cookbooks.edit.EditCallbackDispatcher as EditActionHandler
import pl.obsalix.smaker.navigation.Page
import pl.obsalix.smaker.navigation.SmakerBottomNavigation
import pl.obsalix.smaker.planner.calendar.DatePickerBundle
import pl.obsalix.smaker.reader.slider.ContentsSliderBundle
import pl.obsalix.smaker.reader.slider.ContentsSliderType
import pl.obsalix.smaker.utils.showErrorSnackbarForCause
import spinner.OnItemSelectedAdapter as ItemSelectedListener
import spinner.ListSpinnerAdapter as SpinnerItemAdapter

class CookingPlannerRootFragment : MviFragment(R.layout.fragment_cooking_planner) {

    override val configuration: ScreenConfig = ScreenConfig(withAppBottomNavigation = true)

    override val bindingInflater: (View) -> FragmentCookingPlannerBinding = FragmentCookingPlannerBinding::bind
    private val viewBinding get() = binding as FragmentCookingPlannerBinding

    val viewModel by viewModels<PlannerViewModel>()

    override fun getViewModel(): BaseViewModel<*, *> = viewModel

    /**
     * Created once per fragment instance, so it outlives the view; onViewCreated reattaches it and
     * onDestroyView clears the RecyclerView's reference to it.
     */
    private val plannerAdapter = PlannerAdapter(
        ContentActionHandler(this, 11),
        RootActionHandler(this, 0)
    )

    /**
     * Rebuilt on every Loaded render; Changed reads it, so that state throws if no Loaded
     * state was rendered first.
     */
    lateinit var weekSpinnerAdapter: SpinnerItemAdapter

    /**
     * Delete and edit swipes each get their own callback and ItemTouchHelper, created in
     * onViewCreated but attached only once data is shown.
     */
    lateinit var swipeDeleteHandler : PlannerItemTouchCallback
    lateinit var swipeEditHandler : PlannerItemTouchCallback

    lateinit var itemTouchDeleteHelper : ItemTouchHelper

    lateinit var itemTouchEditHelper : ItemTouchHelper

    /**
     * Set from the state in Loaded and then advanced a week per spinner label, so afterwards it
     * holds the day after the last listed week.
     */
    lateinit var firstDayOfWeek: LocalDate

    /**
     * Keeps the helpers from being attached twice during one view's life; reset in onDestroyView
     * so the next view gets them again.
     */
    private var helpersAttached = false

    /**
     * Kept so the snackbar can be dismissed together with the view.
     */
    private var errorSnackbar: Snackbar? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Analytics.logScreen(AnalyticsScreen.PLANNER, requireContext())
        viewBinding.recyclerView.addItemDecoration(ItemSpacingDecoration(1))
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(this.context)
        viewBinding.recyclerView.adapter = plannerAdapter
        viewBinding.bottomButtons.setClickListeners(RootActionHandler(this, 1), null)

        swipeDeleteHandler = PlannerItemTouchCallback(this, requireContext(),
        ItemAction.DELETE, 0)
        swipeEditHandler = PlannerItemTouchCallback(this, requireContext(),
            ItemAction.EDIT, 1)

        itemTouchDeleteHelper = ItemTouchHelper(swipeDeleteHandler)
        itemTouchEditHelper = ItemTouchHelper(swipeEditHandler)
        viewBinding.emptyView.setData(RootActionHandler(this, 2))

        // Signed-out users get no OpenPlanner event here.
        if(SmakerService.isUserSignedIn()) {
            viewModel.handleEvent(OpenPlanner.INSTANCE)
        }
    }

    override fun handleEvent(viewEffect: Any) {
        when (viewEffect) {
            ClearSelection.INSTANCE -> {
                // Walk the ContextWrapper chain up to the hosting activity
                var currentContext: Context? = context
                var activity: Activity? = null
                while (currentContext != null) {
                    if (currentContext is Activity) {
                        activity = currentContext
                        break
                    }
                    currentContext = (currentContext as? ContextWrapper)?.baseContext
                }
                // Any host other than MainActivity, or no host at all, makes this effect do
                // nothing.
                val mainActivity = activity as? MainActivity
                if (mainActivity != null) {
                    val page = Page.HOME
                    // Once the page shows, the planning button click is logged.
                    val switchAction = RootActionHandler(this, 4)
                    val bottomNavigation = mainActivity.binding.bottomNavigation as SmakerBottomNavigation
                    // The !! below throws if this fragment manager has no current nav host
                    // fragment.
                    val currentFragment = getCurrentNavHostFragment(bottomNavigation.fragmentManager)
                    Logger.info(
                        "switchToPage ${page.tag}, currNavHostFragment tag ${currentFragment!!.tag}, " +
                            "currSelectedItemId ${bottomNavigation.selectedItemId}"
                    )
                    // When another tab is showing, the item is selected first and the switch is
                    // posted so it runs after the selection is handled; on the same tab it runs at
                    // once.
                    if (currentFragment.tag != page.tag) {
                        bottomNavigation.selectedItemId = page.id
                        bottomNavigation.post { switchAction.invoke() }
                    } else {
                        switchAction.invoke()
                    }
                }
            }
            is NavigateToContentsSlider -> {
                val contentIdentifier = viewEffect.contentIdentifier
                findNavController().navigate(ActionGlobalContentsSliderFragment(ContentsSliderBundle(
                    ContentsSliderType.DYNAMIC_CONTENT_PREVIEWS,
                    listOf(contentIdentifier)
                )))
                // Logged after navigate, so an exception from navigation skips the event.
                Analytics.logEvent(
                    requireContext(),
                    AnalyticsEvent.PLANNER_ITEM_CLICK,
                    contentIdentifier.id.toString()
                )
            }
            is NavigateToDatePicker -> {
                findNavController().navigate(
                    ActionToDatePicker(DatePickerBundle(viewEffect.days, viewEffect.items))
                )
            }
            is NavigateToEdit -> EditItemEffectCollector(this, viewEffect)()
            ConfirmPlan.INSTANCE -> {
                Analytics.logEvent(requireContext(), AnalyticsEvent.PLANNER_ITEM_DELETE_CLICK)
            }
        }
    }

    override fun handleState(state: Any) {
        val viewState = state as PlannerViewState

        val firstDay = viewState.firstDayOfSelectedWeek
        val plannerPeriod = viewState.period
        val items = viewState.itemsForSelectedWeek
        val notSignedIn = viewState.state
        val error = viewState.cause

        // Hidden on every render and shown again only for Loading.
        viewBinding.progressBar.visibility = View.GONE
        // Despite its name, the variable holds the whole state type; buttons are hidden for
        // NotSignedIn and LoadedError.
        viewBinding.bottomButtons.visibility = if(notSignedIn == PlannerState.NotSignedIn || notSignedIn == PlannerState.LoadedError){
            View.GONE
        }else{
            View.VISIBLE
        }
        // The sign-in panel above the placeholder rows shows only while the user is signed out.
        viewBinding.emptyView.visibility = if (notSignedIn == PlannerState.NotSignedIn) View.VISIBLE else View.GONE
        // Buttons stay visible but disabled while nothing is planned.
        viewBinding.bottomButtons.setNextButtonEnabled(viewState.days.isNotEmpty())

        when(notSignedIn){
            PlannerState.NotSignedIn -> {
                plannerAdapter.setItems(null)
                // PREVENT holds back saved scroll restoration while there are no items;
                // Changed switches it to ALLOW after submitting them.
                plannerAdapter.stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT
            }
            PlannerState.Loading -> {
                viewBinding.progressBar.visibility = View.VISIBLE
            }
            PlannerState.LoadedError -> {
                viewBinding.headerView.visibility = View.GONE
                // A null error hides the header and leaves the error view as it was.
                error?.let { _error ->
                    viewBinding.errorView.showError(_error, RootActionHandler(this, 3))
                }
            }
            PlannerState.Loaded -> {

                if(!helpersAttached){
                    attachItemTouchHelpers()
                }
                viewBinding.snackbarContainer.hide()
                viewBinding.headerView.visibility = View.VISIBLE

                // Loaded requires a non-null first day; this copy is then moved forward once per
                // label.
                firstDayOfWeek = firstDay!!

                val context = requireContext()
                // Week count rounds up: a period of 10 days gives ceil(10 / 7) = 2 spinner
                // entries.
                val weekCount = ceil(plannerPeriod.toDouble() / 7).toInt()
                // Only the first week label carries the prefix
                var prefix = requireContext().getString(R.string.planner_first_spinner_item_prefix)
                val weekLabels = ArrayList<String>()
                // Each label takes the start day, the day six days later, and the start day's
                // month name and year, so a week starting 28 March gets 28, 3 and March, and the
                // next starts 4 April.
                for (idx in 0 until weekCount) {
                    val label = prefix + requireContext().getString(
                        R.string.planner_spinner_item_format, firstDayOfWeek.dayOfMonth,
                        firstDayOfWeek.plusDays(6L).dayOfMonth,
                        requireContext().resources.getStringArray(R.array.months)[firstDayOfWeek.monthValue-1],
                        firstDayOfWeek.year)
                    firstDayOfWeek = firstDayOfWeek.plusDays(7L)
                    weekLabels.add(label)
                    if (idx == 0) {
                        prefix = ""
                    }
                }
                // A new adapter and listener replace the old ones on each Loaded render.
                weekSpinnerAdapter = SpinnerItemAdapter(context, weekLabels)
                viewBinding.weekSpinner.adapter = weekSpinnerAdapter
                viewBinding.weekSpinner.onItemSelectedListener = ItemSelectedListener(
                    EditActionHandler(7, viewState, this), 0
                )
            }
            PlannerState.Changed -> {
                weekSpinnerAdapter.textView.visibility = View.VISIBLE

                if(!helpersAttached){
                    attachItemTouchHelpers()
                }
                viewBinding.snackbarContainer.hide()
                plannerAdapter.setItems(items)
                plannerAdapter.stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.ALLOW
                viewState.initialDisplay = false
            }
            PlannerState.Error -> {
                // Error requires both the cause and itemId to be non-null, or the
                // !! calls throw.
                val itemError = error!!

                if(!helpersAttached){
                    attachItemTouchHelpers()
                }
                errorSnackbar = showErrorSnackbarForCause(
                    viewBinding.snackbarContainer,
                    requireContext(),
                    itemError
                )

                val idToAnimate = viewState.itemId!!
                // Only the first item whose data id matches is rebound; the cast throws if an item
                // is not a PlannerAdapterItem, and no match means nothing is notified.
                val items = plannerAdapter.items
                for (idx in items.indices) {
                    if ((items[idx] as PlannerAdapterItem).data?.id == idToAnimate) {
                        plannerAdapter.notifyItemChanged(idx)
                        break
                    }
                }
            }
        }
    }

    companion object {

        @JvmStatic
        fun isPastItem(
            fragment:CookingPlannerRootFragment,
            item: RecyclerView.ViewHolder
        ) : Boolean{
            // Recipe rows compare their planned date-time with now; any other holder yields true.
            return if(item is RecipeViewHolder){
                (item.itemView as CookingPlannerRecipeItemView).plannerItemDateTime.isBefore(
                   LocalDateTime.now())
            }else{
                true
            }
        }

    }

    override fun onDestroyView() {
        helpersAttached = false
        // Adapters and helpers are detached so they keep no reference to the destroyed view's
        // RecyclerView.
        viewBinding.recyclerView.adapter = null
        viewBinding.weekSpinner.adapter = null
        itemTouchDeleteHelper.attachToRecyclerView(null)
        itemTouchEditHelper.attachToRecyclerView(null)
        errorSnackbar?.dismiss()
        super.onDestroyView()
    }

    /**
     * Call only after onViewCreated has created the helpers; it sets the flag that the render
     * paths check.
     */
    fun attachItemTouchHelpers(){
        itemTouchDeleteHelper.attachToRecyclerView(viewBinding.recyclerView)
        itemTouchEditHelper.attachToRecyclerView(viewBinding.recyclerView)
        helpersAttached = true
    }
}
