/*
 * Forwards assistant highlight data to the current assistant host fragment, together with an
 * estimated reading time; data that arrives while there is no host is dropped.
 */
package pl.obsalix.smaker

import androidx.lifecycle.lifecycleScope
import assistant.AssistantManager
import assistant2.AssistantHighlightData
import kotlinx.coroutines.launch
import pl.obsalix.smaker.reader.slider.startedLifecycleBlock
import timber.log.Timber

class HighlightDataChangeHandler(
    private val host: AssistantManager
) : (AssistantHighlightData) -> Unit {
    override fun invoke(data: AssistantHighlightData) {
        Timber.d("new addHighLightDataChangeListener data: %s, fragment: %s", data, host.contentsSliderFragment)
        val fragment = host.contentsSliderFragment
        if (fragment != null) {
            // process highlights changes
            val readingTime = host.estimateReadingTime(data)
            // The reading time is computed right away, while delivery waits in the fragment's view
            // lifecycle scope and is cancelled along with that view.
            fragment.viewLifecycleOwner.lifecycleScope.launch {
                fragment.startedLifecycleBlock {
                    fragment.onHighLightDataChange(data, readingTime)
                }
            }
        }
    }
}
