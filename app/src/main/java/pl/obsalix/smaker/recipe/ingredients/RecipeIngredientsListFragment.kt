/*
 * Shows a recipe's ingredient groups in a list and copies them to the clipboard on request. The
 * view model sends ViewState values to handleState for rendering and IngredientsState effects to
 * handleEvent for actions. While its view exists, the fragment is registered as the voice
 * handler's ingredientsProgress. Leaving the screen writes results to the previous destination's
 * saved state before popping.
 */
package pl.obsalix.smaker.recipe.ingredients

import analytics.Analytics
import analytics.AnalyticsEvent
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.view.updateLayoutParams
import androidx.core.view.updateMargins
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DiffUtil
import app.navigation2.NavigationConfiguration
import app.navigation2.NavigationFragment
import assistant.AssistantManager
import assistant2.VoiceState
import app.binding.CopyButtonBinding
import androidx.viewbinding.ViewBinding
import extensions.requireMainActivity
import ingredients.ContentItemModel
import ingredients.IngredientsContentData
import logging.AppLogger
import pl.obsalix.backend.pojo.content.IngredientsGroup
import pl.obsalix.smaker.R
import pl.obsalix.smaker.bottomsheet.AcceptSheet
import pl.obsalix.smaker.profile.ItemDiffCallback
import pl.obsalix.smaker.profile.myprofile.ProfileViewBinder
import pl.obsalix.smaker.reader.content.ContentCallback
import pl.obsalix.smaker.reader.content.ContentItemsAdapter
import pl.obsalix.smaker.reader.slider.SliderState
import viewmodel.BaseViewModel

class RecipeIngredientsListFragment : NavigationFragment(R.layout.fragment_recipe_ingredients_list), ContentCallback {

    @JvmField
    val argsLazy = navArgs<RecipeIngredientsListFragmentArgs>()

    /**
     * Starts empty, so the first diff in handleState sees zero old items and inserts every group.
     */
    private val ingredientsAdapter: ContentItemsAdapter = ContentItemsAdapter(2).apply { items = emptyList<ContentItemModel>() }

    /**
     * Keeps the confirmation sheet shown after a copy so a repeat copy can dismiss it; cleared
     * with the view.
     */
    private var bottomSheet: AcceptSheet? = null

    @JvmField
    val viewModelLazy: Lazy<IngredientsViewModel> =
        viewModels(factoryProducer = { IngredientsListAction(this, 0).invoke() as ViewModelProvider.Factory })

    override fun getViewModel(): BaseViewModel<*, *> = viewModelLazy.value

    override val configuration: NavigationConfiguration = NavigationConfiguration(withAppBottomNavigation = false)

    override val bindingInflater: (View) -> ViewBinding = { ProfileViewBinder(10).invoke(it) as ViewBinding }

    private val backPressedCallback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            IngredientsListAction(this@RecipeIngredientsListFragment, 1).invoke()
        }
    }

    /**
     * Assigned in onViewCreated; onDestroyView reads it, so it relies on the view having been
     * created first.
     */
    private lateinit var voiceHandler: AssistantManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Using this fragment as owner ties the callback to the fragment's lifecycle, so the
        // dispatcher drops it when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        bottomSheet = null
        AppLogger.log("setRecipeIngredientsListFragment null")
        // Unregisters the fragment so the voice handler stops reaching it once its view is gone.
        voiceHandler.ingredientsProgress = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        voiceHandler = requireMainActivity().assistantManager
        AppLogger.log("setRecipeIngredientsListFragment $this")
        voiceHandler.ingredientsProgress = this
        // Any assistant state other than IDLE selects the larger bottom margin for the copy
        // button.
        updateCopyButtonMargin(argsLazy.value.ingredientsBundle.assistantState != VoiceState.IDLE)
        (binding as CopyButtonBinding).toolbar.onLeftIconClicked = IngredientsListAction(this, 1)
        (binding as CopyButtonBinding).copyButton.setOnClickListener { viewModelLazy.value.dispatchEvent(IngredientsEvent.INSTANCE_B) }
        (binding as CopyButtonBinding).recyclerView.setAdapter(ingredientsAdapter)
    }

    override fun handle(result: SliderState) {}

    override fun handleState(state: Any) {
        val viewState: ViewState = state as ViewState
        (binding as CopyButtonBinding).toolbar.setLabel(viewState.recipeName)
        // Converts each backend group into content data with its name and ingredients, leaving the
        // two remaining fields null.
        var ingredientsGroups: MutableList<IngredientsContentData> = viewState.ingredientsGroups.map { ingredientsContentData: IngredientsGroup ->
            IngredientsContentData(ingredientsContentData.name, ingredientsContentData.ingredients, null, null)
        }.toMutableList()

        // Models get the view's lifecycle owner rather than the fragment's, so their observers
        // stop when the view is destroyed.
        val contentItemModels = ingredientsGroups.map { data ->
            ContentItemModel(data).apply {
                this.eventListener = this@RecipeIngredientsListFragment
                this.lifecycleOwner = viewLifecycleOwner
            }
        }

        // The diff is computed against the adapter's current items before they are replaced;
        // reversing the order would compare the new list with itself and dispatch no changes.
        val diffResult = DiffUtil.calculateDiff(ItemDiffCallback(1, contentItemModels, ingredientsAdapter.items as List<*>))
        ingredientsAdapter.items = contentItemModels
        diffResult.dispatchUpdatesTo(ingredientsAdapter)
    }

    override fun handleEvent(event: Any) {
        when (val viewEffect = event as IngredientsState) {
            is IdleState -> {
                navigateBackWithResult()
            }
            is CopyIngredients -> {
                val viewState: ViewState = viewEffect.viewState
                val context = requireContext()
                (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?)?.let {
                    it.setPrimaryClip(
                        ClipData.newPlainText(
                            "składniki",
                            viewState.ingredientsGroups.joinToString("\n\n"){ ingredientsGroup -> ingredientsGroup.toString() }
                        )
                    )
                    // Dismissing a sheet still on screen keeps at most one confirmation sheet
                    // visible.
                    bottomSheet?.dismiss()
                    bottomSheet = AcceptSheet({ ProfileViewBinder(11).invoke(it) })
                    bottomSheet?.showSheet(childFragmentManager)
                    Analytics.trackEvent(
                        requireContext(),
                        AnalyticsEvent.RECIPE_INGREDIENTS_COPY_CLICK
                    )
                }
            }
        }
    }

    private fun navigateBackWithResult() {
        // Both results are stored on the previous entry before popping so that destination can
        // read them on return; with no previous entry they are skipped, but the pop still runs.
        findNavController().previousBackStackEntry?.savedStateHandle?.set("isBackFromIngredientsList", true)
        findNavController().previousBackStackEntry?.savedStateHandle?.set(
            "wasCookingModeEnabled", argsLazy.value.ingredientsBundle.isCookingModeEnabled)
        findNavController().popBackStack()
    }

    fun updateCopyButtonMargin(isAssistantVisible: Boolean) {
        // The visible-assistant case uses margin200 and the other case uses margin24, both
        // resolved to pixels for the current display.
        val margin = if (isAssistantVisible) {
            requireContext().resources.getDimensionPixelSize(R.dimen.margin200)
        } else {
            requireContext().resources.getDimensionPixelSize(R.dimen.margin24)
        }
        (binding as CopyButtonBinding).copyButton.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            updateMargins(bottom = margin)
        }
    }
}
