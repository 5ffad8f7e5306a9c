/*
 * Runs block on the fragment's view lifecycle, suspending until it is at least STARTED.
 */
package pl.obsalix.smaker.reader.slider

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.whenStateAtLeast

internal suspend fun ContentsSliderFragment.startedLifecycleBlock(
    block: suspend () -> Unit
) {
    viewLifecycleOwner.lifecycle.whenStateAtLeast(Lifecycle.State.STARTED) {
        block()
    }
}
