/*
 * Retries after a failed load, as a no-argument callback whose branch is picked by mode. Mode 0
 * hides the error view and asks the view model to retry. Any other mode shows the content again
 * and retries the first step for the current recipe.
 */
package pl.obsalix.smaker.recipe.add.host

import android.view.View
import app.binding.AddRecipeHostBinding

internal class ContentLoadedCallback(
    val binding: AddRecipeHostBinding,
    val fragment: AddRecipeHostFragment,
    val state: AddRecipeHost.ViewState,
    val mode: Int
) : () -> Unit {

    override fun invoke() {
        when (mode) {

            0 -> with(binding) {
                snackbar.hide()
                errorView.reset()

                // The retry event depends on the host status: a failed recipe creation is retried
                // as creation, and everything else as a general retry.
                fragment.viewModel.processEvent(
                    event = if (state.state == HostStatus.CreateRecipeError) OnRetryCreateRecipeClick else OnRetryClick
                )
            }

            else -> {
                binding.contentView.visibility = View.VISIBLE
                binding.snackbar.hide()

                // The !! throws if the state has no recipe id, so non-zero modes need one.
                val id = state.recipeId!!
                fragment.viewModel.processEvent(
                    event = RetryFirstStepLoad(id)
                )
            }
        }
    }

}
