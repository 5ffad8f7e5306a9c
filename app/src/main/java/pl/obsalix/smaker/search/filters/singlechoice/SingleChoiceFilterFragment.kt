/*
 * Shows one filter's options as a single-choice list and returns the chosen value to the previous
 * screen. The navigation arguments feed the view model. Option taps and the title's left icon
 * become actions passed to handleAction. The view model answers with a ViewState, which redraws
 * the list, and with a SetResultAndUp event, which stores the result and navigates up.
 */
package pl.obsalix.smaker.search.filters.singlechoice

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.binding.SingleChoiceBinding
import app.navigation2.NavigationConfiguration
import app.navigation2.NavigationFragment
import viewmodel.BaseViewModel
import pl.obsalix.smaker.R
import pl.obsalix.smaker.search.filters.list.FilterListAdapter

class SingleChoiceFilterFragment : NavigationFragment(R.layout.fragment_filters_single_choice) {

    /**
     * Parsed lazily from the fragment arguments, and read both by the view model factory and for
     * hasParent.
     */
    private val viewModelDelegate = navArgs<SingleChoiceFilterFragmentArgs>()

    private val viewModel: SingleChoiceViewModel by viewModels {
        viewModelFactory {
            initializer { SingleChoiceViewModel(viewModelDelegate.value.singleChoiceBundle) }
        }
    }
    override fun getViewModel(): BaseViewModel<*, *> = viewModel

    private val itemMapper =
        { view: View ->
            SingleChoiceBinding.bind(view)
        }

    override val bindingInflater: (View) -> SingleChoiceBinding
        get() = itemMapper

    override val configuration = NavigationConfiguration(withAppBottomNavigation = false)

    private val optionsAdapter = FilterListAdapter { viewModel.handleAction(OnOptionChoose(it)) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (binding as SingleChoiceBinding).singleChoiceList.adapter = optionsAdapter
        // Shows a back arrow when hasParent is true, which is its default, and a close icon
        // otherwise; both icons send UpClick.
        (binding as SingleChoiceBinding).toolbar.setLeftImageResourceId(if (viewModelDelegate.value.hasParent) R.drawable.ic_arrow_back else R.drawable.ic_close)
        (binding as SingleChoiceBinding).toolbar.onLeftIconClicked = { viewModel.handleAction(UpClick.instance) }
    }

    override fun handleEvent(event: Any) {
        val viewEffect = event as SetResultAndUp
        // The result is stored before navigating up so the previous entry finds it under this key
        // when it resumes; if there is no previous entry, the result is dropped.
        findNavController().previousBackStackEntry?.savedStateHandle?.set("FILTER_UPDATE_RESULT_KEY", viewEffect.selected)
        findNavController().navigateUp()
    }

    override fun handleState(state: Any) {
        val viewState = state as ViewState
        with(binding as SingleChoiceBinding) {
            toolbar.setLabel(viewState.filter.name)

            with(viewState) {
                optionsAdapter.selectedOptions = filter.options
                optionsAdapter.singleChoiceSelectedOption = selected
                optionsAdapter.notifyDataSetChanged()
            }
        }
    }

    override fun onDestroyView() {
        // The adapter lives as long as the fragment, so detaching it here stops it from
        // referencing the destroyed RecyclerView.
        (binding as SingleChoiceBinding).singleChoiceList.adapter = null
        super.onDestroyView()
    }
}
