/*
 * Callback with two behaviours chosen by kind. Kind 0, used for the toolbar icon, reports
 * SettingsDefaultB to the view model and then sends the SettingsDefaultA effect; any other kind
 * starts an account reload.
 */
package pl.obsalix.smaker.settings

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class SettingsFragmentAction : () -> Unit {

    constructor(fragment: SettingsFragment, guard: Int) {
        this.fragment = fragment
        this.kind = guard
    }

    val fragment: SettingsFragment

    val kind: Int

    override fun invoke() {
        when (kind) {
            0 -> {
                val viewModel = fragment.viewModel.value
                viewModel.onAction(SettingsDefaultB.INSTANCE)
                viewModel.sendEffect(SettingsDefaultA.INSTANCE)
            }

            else -> {
                val fragment = fragment
                // Launched in the view lifecycle scope, so the reload is cancelled when the view
                // is destroyed.
                fragment.viewLifecycleOwner.lifecycleScope.launch { SettingsAccountLoader(fragment).load() }
            }
        }
        return Unit
    }
}
