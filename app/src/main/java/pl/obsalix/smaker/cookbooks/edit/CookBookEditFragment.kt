/*
 * A screen for editing a cookbook that forwards user input to its view model as actions. It reacts
 * to one-off events by navigating, showing dialogs or offering a retry snackbar, and renders
 * states in the toolbar, the saving overlay and the paged list. The adapter is a field of the
 * fragment, so it lives longer than each view. For that reason it is detached in onDestroyView,
 * and its load-state listener is swapped rather than added again. The header title reaches the
 * adapter through the saved state of the current back stack entry under TITLE_KEY.
 */
package pl.obsalix.smaker.cookbooks.edit

import android.os.Bundle
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import analytics.Analytics
import analytics.AnalyticsScreen
import kotlinx.coroutines.launch
import app.navigation2.NavigationConfiguration
import app.navigation2.NavigationFragment
import viewmodel.BaseViewModel
import navigation.navigateSafe as navigateTo
import pl.obsalix.smaker.R
import pl.obsalix.smaker.bottomsheet.content.BindingFactory
import app.binding.CookBookEditBinding
import pl.obsalix.smaker.reader.slider.ContentsSliderBundle
import pl.obsalix.smaker.reader.slider.ContentsSliderType
import pl.obsalix.smaker.reader.slider.ItemData
import pl.obsalix.smaker.utils.showRetrySnackbar
import com.google.android.material.snackbar.Snackbar
import pl.obsalix.smaker.cookbooks.content.CookBookContentViewModelFactory
import app.util.AppUtils
import pl.obsalix.smaker.utils.hideKeyboard

class CookBookEditFragment :
    NavigationFragment(
        R.layout.fragment_cookbooks_edit
    ) {

    /**
     * The view model factory reads these arguments, so they must be present when the view model is
     * first created.
     */
    private val args: CookBookEditFragmentArgs by navArgs()

    internal val viewModel: CookBookEditViewModel by viewModels(
        factoryProducer = { CookBookContentViewModelFactory(this, args.contentBundle, 1) }
    )

    /**
     * The adapter is created once for the fragment. Item, remove, author and title callbacks are
     * told apart by the indexes 0 to 3, and the view model decides what each one does.
     */
    internal val adapter by lazy {
        CookBookEditAdapter(
            args.contentBundle.cookbook,
            this,
            CookBookEditCallback(this, 0),
            CookBookEditCallback(this, 1),
            CookBookEditCallback(this, 2),
            CookBookEditCallback(this, 3)
        )
    }

    /**
     * A reference is kept so that a new paged result can first remove the previous listener.
     */
    private var pagingObserver: ((androidx.paging.CombinedLoadStates) -> Unit)? = null

    var allItemsCounter: Int = 0

    override val bindingInflater: (View) -> androidx.viewbinding.ViewBinding = BindingFactory(16)
    private val viewBinding get() = binding as CookBookEditBinding

    override fun getViewModel(): BaseViewModel<*, *> = viewModel

    override val configuration: NavigationConfiguration = NavigationConfiguration(withAppBottomNavigation = false)

    var snackbar: Snackbar? = null

    /**
     * Each effect is handled once, as it arrives. Navigation and dialogs happen here, and not in
     * handleState.
     */
    override fun handleEvent(viewEffect: Any) {
        when (viewEffect) {
            is NavigateToItem -> findNavController().navigateTo(
                ActionToContentsSliderFragment(
                    ContentsSliderBundle(
                        source = ContentsSliderType.COOKBOOK_CONTENT_PREVIEWS,
                        cookbook = viewEffect.cookbook,
                        itemData = ItemData(
                            itemId = viewEffect.item.id,
                            itemType = viewEffect.item.type
                        ),
                        databaseId = viewEffect.databaseId
                    )
                )
            )
            is SaveCookBook -> {
                requireContext().hideKeyboard()
                // The calls run in the view's scope; ViewEffectHandler reports the outcome back to
                // the view model as SavingSuccess or SavingError.
                viewLifecycleOwner.lifecycleScope.launch {
                    ViewEffectHandler(viewEffect, this@CookBookEditFragment).handle()
                }
            }
            ExitEditAction.INSTANCE -> findNavController().popBackStack()
            is ReactOnSavingSuccess -> {
                // When the cookbook is removed, the screen pops the back stack
                // backCounterOnCookBookRemove times, so it can also leave screens that showed the
                // deleted cookbook. For example, a value of 2 pops twice. Any other save pops only
                // once.
                if (viewEffect.savingTypes.contains(CookBookEditAction.REMOVE_COOKBOOK)) {
                    repeat(viewEffect.backCounterOnCookBookRemove) {
                        findNavController().popBackStack()
                    }
                    AppUtils.showDimensionsDialog(
                        fragment = this,
                        imgRes = R.drawable.ic_icons_added_to_cookbook,
                        labelRes = R.string.cookbooks_book_delete_success_msg
                    )
                } else {
                    findNavController().popBackStack()
                    AppUtils.showDimensionsDialog(
                        fragment = this,
                        imgRes = R.drawable.ic_icons_added_to_cookbook,
                        labelRes = R.string.cookbook_content_saved
                    )
                }
            }
            is ReactOnSavingError -> {
                // The snackbar is kept in a field. Its retry button asks the view model to save
                // again instead of rebuilding the request here.
                snackbar = showRetrySnackbar(
                    viewBinding.coordinatorLayout,
                    requireContext(),
                    viewEffect.cause
                ) {
                    viewModel.invoke(RequestSaveCookbookClick.INSTANCE)
                }
            }
            is OpenAuthorFragment -> {
                // The profile screen is opened with the author's id and the own-profile setup
                // turned off.
                findNavController().navigate(
                    R.id.action_global_userProfileFragment,
                    bundleOf(
                        "userId" to viewEffect.author.id,
                        "withMyProfileConfig" to false
                    )
                )
            }
        }
    }

    /**
     * This runs for every state. The toolbar decides itself whether save is enabled, and the
     * saving overlay is shown or dismissed to match isSaving.
     */
    override fun handleState(state: Any) {
        val viewState = state as ViewState
        viewBinding.toolbar.setData(viewState)

        if (viewState.isSaving) {
            val savingView = viewBinding.savingView
            // The show call is posted to the view's queue instead of running inline.
            savingView.post { savingView.show() }
        } else {
            viewBinding.savingView.hide()
        }

        viewState.result?.let { result ->
            pl.obsalix.smaker.utils.scrollToAnchor(
                viewBinding.recyclerView,
                result.database,
                adapter,
                { it.localId }
            )
            // Listener setup happens only when the state asks for the data to be submitted. The
            // view model is notified first.
            if (viewState.submitDataOnAdapter) {
                viewModel.invoke(
                    RemoveEvent.INSTANCE
                )
                // Removing the old listener before adding the new one keeps a single listener
                // registered across repeated submissions.
                pagingObserver?.also { adapter.removeLoadStateListener(it) }
                val loadStateListener = androidx.lifecycle.k1_2(29, this, adapter)
                pagingObserver = { states: androidx.paging.CombinedLoadStates ->
                    loadStateListener.invoke(states)
                    Unit
                }.also {
                    adapter.addLoadStateListener(it)
                }
                viewLifecycleOwner.lifecycleScope.launch {
                    PagingFlowLoader(
                        viewState,
                        this@CookBookEditFragment,
                        result
                    ).load()
                }
            }
        }
    }

    /**
     * The adapter outlives the view, so it is detached before the view is destroyed. Otherwise the
     * RecyclerView and the adapter would keep referring to each other.
     */
    override fun onDestroyView() {
        viewBinding.recyclerView.adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The screen is tracked each time a new view is created.
        Analytics.trackScreen(AnalyticsScreen.COOKBOOK_CONTENT, requireContext())

        val headerSpacingDecoration = androidx.recyclerview.widget.DividerItemDecoration(context, androidx.recyclerview.widget.DividerItemDecoration.VERTICAL).apply {
                setDrawable(ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.item_spacing_small,
                    null
                )!!)
            }

        viewBinding.recyclerView.addItemDecoration(headerSpacingDecoration)

        // Both toolbar buttons only send requests, and the view model decides whether to exit or
        // save.
        viewBinding.toolbar.binding.closeIcon.setOnClickListener {
            viewModel.invoke(RequestExitEditModeClick.INSTANCE)
        }
        viewBinding.toolbar.binding.save.setOnClickListener {
            viewModel.invoke(RequestSaveCookbookClick.INSTANCE)
        }
        viewBinding.recyclerView.adapter = adapter

        // The LiveData comes from the saved state of the current back stack entry. A title stored
        // under TITLE_KEY in that entry therefore reaches the adapter. It is null when there is no
        // current entry.
        val title: MutableLiveData<String>? = findNavController()
            .currentBackStackEntry
            ?.savedStateHandle
            ?.getLiveData(TITLE_KEY)

        adapter.liveData = title
    }

    companion object {
        const val TITLE_KEY = "titleKey"
    }
}
