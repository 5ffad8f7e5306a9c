/*
 * Refreshes the profile; on success it stores the new token as a cookie and reloads the settings
 * page. Otherwise it shows a retry snackbar whose kind 1 action runs this loader again, so each
 * retry repeats the whole sequence.
 */
package pl.obsalix.smaker.settings

import app.binding.WebViewBinding
import pl.obsalix.backend.SmakerService
import pl.obsalix.smaker.utils.showRetrySnackbar

class SettingsAccountLoader(
    private val fragment: SettingsFragment) {

    suspend fun load() {
        val fetchProfileResult = SmakerService.myAccount.fetchMyProfile()
        if (fetchProfileResult.isSuccess) {
            val accessToken = SmakerService.myAccount.accessToken
            SettingsFragment.setAccessTokenCookie(accessToken)
            fragment.loadSettingsPage()
        } else {
            showRetrySnackbar(
                (fragment.binding as WebViewBinding).snackbarContainer,
                fragment.requireContext(),
                fetchProfileResult.cause!!,
                SettingsFragmentAction(fragment, 1))
        }
    }
}
