/*
 * Calls SmakerService.resetPassword with null and reports the outcome on the photo sheet. On
 * success it shows an accept sheet and refreshes the PHOTO section if the current fragment is
 * UserProfileFragment. On failure it shows the cause with a DispatchFunction bound to the sheet.
 */
package pl.obsalix.smaker.bottomsheet.photo

import fragments.findCurrentFragment
import pl.obsalix.backend.SmakerService
import kotlinx.coroutines.CoroutineScope
import pl.obsalix.smaker.bottomsheet.AcceptSheet
import pl.obsalix.smaker.bottomsheet.content.BindingFactory
import pl.obsalix.smaker.profile.myprofile.MyProfileSection
import pl.obsalix.smaker.profile.myprofile.UserProfileFragment

class PhotoFetchCoroutine(

    private val sheet: PhotoBottomSheet

) : suspend (CoroutineScope) -> Unit { override suspend fun invoke(scope: CoroutineScope) = fetch(); suspend fun fetch() {

      // backend call
      val response = SmakerService.updateAvatar(null)

      with (sheet) {

          if (response.isSuccess) {

              showSheet(AcceptSheet(BindingFactory(12)))

              val current = findCurrentFragment(activity.supportFragmentManager)
              // Any other current fragment is left untouched.
              if (current is UserProfileFragment) {

                  current.viewModel.onEvent(MyProfileSection.REFRESH_OWN_PROFILE)
              }

          } else showError(response.cause!!) { runInScope { fetch() } }
      }
  }
}
