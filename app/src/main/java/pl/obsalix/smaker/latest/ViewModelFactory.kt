/*
 * Creates the view model for a paged screen, choosing by kind: 0 gives LatestRecipesViewModel, and
 * any other value gives an OccasionalContentViewModel.
 */
package pl.obsalix.smaker.latest

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import pl.obsalix.backend.SmakerService
import pl.obsalix.smaker.occasional.AdInsertionConfig
import pl.obsalix.smaker.occasional.OccasionalContentViewModel
import pl.obsalix.smaker.occasional.ViewState
import pl.obsalix.smaker.ad.AdPlaces

class ViewModelFactory(private val id: Int, private val kind: Int) : ViewModelProvider.Factory {
    /**
     * modelClass is never read, and the chosen instance is cast to T without a check.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        when (kind) {
            0 -> LatestRecipesViewModel(id)
            else -> {
                // Its state is set right after construction, with a content paging source for id
                // and a rectangle ad config.
                OccasionalContentViewModel().apply {
                    val adConfig = AdInsertionConfig(AdPlaces.RECTANGLE)
                    setState(ViewState(SmakerService.contentPagingSource(id), adConfig))
                }
            }
        } as T
}
