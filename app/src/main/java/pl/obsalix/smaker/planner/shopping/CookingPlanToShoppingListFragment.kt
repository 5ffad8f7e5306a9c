/*
 * Shows the planned items from the navigation argument as a checkable list and turns the checked
 * ones into a shopping list. Each checkbox change goes from the adapter callback to the view model
 * as an ItemCheckEffect. handleState receives a ViewState and handleEvent receives a
 * ShoppingListState. Both reload the adapter from the argument and enable the next button only
 * while something is checked. On CreateShoppingListEffect, the planned items whose contentId was
 * selected are wrapped and shown in a dialog.
 */
package pl.obsalix.smaker.planner.shopping

import app.home.SearchAdapter
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.navigation2.NavigationConfiguration
import app.navigation2.NavigationFragment
import viewmodel.BaseViewModel
import databinding.FragmentCookingPlanToShoppingListBinding
import extensions.requireMainActivity
import pl.obsalix.backend.pojo.cookingplanner.PlannerItem
import pl.obsalix.smaker.ItemSpacingDecoration
import pl.obsalix.smaker.R
import pl.obsalix.smaker.SavePlannerItemsOperation
import pl.obsalix.smaker.accountlogin.nick.BundleViewModelFactory

class CookingPlanToShoppingListFragment :
    NavigationFragment(
        R.layout.fragment_cooking_plan_to_shopping_list
    ) {

    val viewModel: ShoppingListViewModel by viewModels {
        BundleViewModelFactory(args.cookingPlanToShoppingListBundle, 2)
    }

    private val args: CookingPlanToShoppingListFragmentArgs by navArgs()
    /**
     * The callback forwards each check change, with its button, new state and item id, to the view
     * model. The adapter is created with the fragment rather than the view, so it outlives each
     * view and is detached in onDestroyView.
     */
    private val SearchAdapter: SearchAdapter =
        SearchAdapter { buttonView, checked, itemId ->
            viewModel.handleEvent(ItemCheckEffect(buttonView, checked, itemId))
        }

    override val configuration = NavigationConfiguration(withAppBottomNavigation = false)
    override val bindingInflater: (View) -> FragmentCookingPlanToShoppingListBinding =
        FragmentCookingPlanToShoppingListBinding::bind
    private val viewBinding get() = binding as FragmentCookingPlanToShoppingListBinding

    override fun getViewModel(): BaseViewModel<*, *> = viewModel

    override fun onDestroyView() {
        // Detaching the adapter before the view is destroyed means the fragment-held adapter no
        // longer points at the old RecyclerView when a new view is created.
        viewBinding.recyclerView.setAdapter(null)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.recyclerView.addItemDecoration(ItemSpacingDecoration(0))
        viewBinding.toolbar.onLeftIconClicked = {
            findNavController().navigateUp()
        }
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(context)
        viewBinding.recyclerView.adapter = SearchAdapter
        viewBinding.bottomButtons.setClickListeners(
            nextAction = { viewModel.handleEvent(LoadShoppingEvent.INSTANCE) },
            onBackClick = null
        )
    }

    override fun handleState(state: Any) {
        val viewState = state as ViewState
        // The !! throws if the bundle carried a null list. The whole list is passed again on every
        // state, whatever the selection.
        val cookingDates = args.cookingPlanToShoppingListBundle.items!!
        SearchAdapter.setItems(cookingDates)
        // An empty selection, for example after the last box is unchecked, disables the next
        // button.
        viewBinding.bottomButtons.setNextButtonEnabled(viewState.selectedItemsId.isNotEmpty())
    }

    override fun handleEvent(viewEffect: Any) {
        when (viewEffect) {
            is CreateShoppingListEffect -> {
                val cookingDates = args.cookingPlanToShoppingListBundle.items!!
                val ingredientsToSave = arrayListOf<PlannerItem>()
                // only planned items whose content was selected go to the shopping list
                cookingDates.forEach {
                    val item = it.data
                    // Items with null data are skipped, and matching is by contentId. For example,
                    // selected ids [5] keep every planned item whose data has contentId 5,
                    // duplicates included.
                    if (item != null && item.contentId in viewEffect.selectedItemsId) {
                        ingredientsToSave.add(item)
                    }
                }

                val wrapperTodo = SavePlannerItemsOperation(ingredientsToSave)
                with(requireMainActivity().dialogManager) { show(wrapperTodo) }
            }

            is ChangeCheckedEffect -> {
                val isAnyChecked = viewEffect.isAnyChecked
                val itemIsChecked = viewEffect.checked
                val selectedItemView = viewEffect.buttonView
                val context = requireContext()
                // Only the toggled button is recoloured: color_primary when checked,
                // checkbox_color otherwise.
                val color = if (itemIsChecked) {
                    ColorStateList.valueOf(
                        ContextCompat.getColor(context, R.color.color_primary)
                    )
                } else {
                    ColorStateList.valueOf(
                        ContextCompat.getColor(context, R.color.checkbox_color)
                    )
                }
                selectedItemView.buttonTintList = color
                val cookingDates = args.cookingPlanToShoppingListBundle.items!!

                // The button state comes from isAnyChecked in the effect rather than from a
                // ViewState, so it follows this single change.
                SearchAdapter.setItems(cookingDates)
                viewBinding.bottomButtons.setNextButtonEnabled(isAnyChecked)
            }
        }
    }
}
