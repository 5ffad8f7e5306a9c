/*
 * Maps a fixed index to a host action so the host can hand callers a plain function. Index 0
 * builds the view model factory for the recipe id in the nav args. The other indexes send
 * navigation or OCR events to the view model or open a bottom sheet. Side-effect branches return
 * Unit to fit the Any result, and any unlisted index navigates to ingredients.
 */
package pl.obsalix.smaker.recipe.add.host

import app.binding.AddRecipeHostBinding
import app.recipe.ocr.ActionBottomSheet

class AddRecipeHostCallback(
    private val host: AddRecipeHostFragment,
    private val index: Int
) : () -> Any {
    override fun invoke(): Any = when (index) {
        0 -> AddRecipeViewModelFactory(host, host.navArgs.recipeId)
        1 -> {
            val binding = host.binding as AddRecipeHostBinding
            binding.errorView.reset()
            host.viewModel.processEvent(OnStepNavigationRequested.BasicStep)
            Unit
        }
        2 -> {
            host.viewModel.processEvent(OnOcrTaskStarted.INSTANCE)
            Unit
        }
        3 -> {
            host.viewModel.processEvent(OnStepNavigationRequested.AdditionalStep)
            Unit
        }
        4 -> {
            // Any sheet already shown is dismissed before the new one is shown and stored as the
            // navigator, so the host keeps at most one.
            host.navigator?.dismiss()
            val bottomSheet = ActionBottomSheet(HostEventHandler(host, 12))
            host.navigator = bottomSheet
            bottomSheet.showSheet(host.parentFragmentManager)
            Unit
        }
        else -> {
            val binding = host.binding as AddRecipeHostBinding
            binding.errorView.reset()
            host.viewModel.processEvent(OnStepNavigationRequested.IngredientsStep)
            Unit
        }
    }
}
