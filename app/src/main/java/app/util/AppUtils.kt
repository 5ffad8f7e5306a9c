/*
 * AppUtils has two uses. Screens extend it as the empty common base of their events and results
 * (shopping edit events, cookbook content actions, planner state changes, sign-in error kinds).
 * Its companion holds the fragment helpers: the hosting MainActivity, the success dialog (an image
 * and a label), the content preview sheet, the photo picker sheet, opening a link in a browser,
 * and the login handler that opens sign-in with a referer.
 */
package app.util

import android.content.Intent
import android.net.Uri
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import app.navigation2.NavigationFragment
import pl.obsalix.backend.pojo.preview.ContentPreview
import pl.obsalix.smaker.MainActivity
import pl.obsalix.smaker.Photo
import pl.obsalix.smaker.SavingContentPreview
import pl.obsalix.smaker.ShowSignIn
import pl.obsalix.smaker.SuccessDialog
import pl.obsalix.smaker.accountlogin.Referer
import pl.obsalix.smaker.bottomsheet.photo.PhotoSource

abstract class AppUtils {

    /**
     * Opens sign-in on the activity's dialog manager, which also navigates to the sign-in screen;
     * after a sign-out the tabs are built anew first.
     */
    class LoginHandler(private val activity: MainActivity) {
        fun openLogin(referer: Referer) {
            activity.rebuildTabsOnSignInChange()
            activity.dialogManager.show(ShowSignIn(referer))
        }
    }

    companion object {
        /** The fragment's activity as MainActivity; throws when it is not attached to one. */
        @JvmStatic
        fun requireMainActivity(fragment: Fragment): MainActivity = fragment.requireActivity() as MainActivity

        @JvmStatic
        fun showDimensionsDialog(fragment: Fragment, @DrawableRes imgRes: Int, @StringRes labelRes: Int) =
            requireMainActivity(fragment).dialogManager.show(SuccessDialog(imgRes, labelRes))

        @JvmStatic
        fun showContentPreviewDialog(fragment: Fragment, item: ContentPreview) =
            requireMainActivity(fragment).dialogManager.show(SavingContentPreview(item))

        @JvmStatic
        fun openImagePicker(
            fragment: Fragment,
            target: NavigationFragment,
            photoKey: String,
            isAvatarIdNotNull: Boolean?,
            defaultChoice: PhotoSource?,
        ) = requireMainActivity(fragment).dialogManager.show(Photo(target, photoKey, isAvatarIdNotNull, defaultChoice))

        @JvmStatic
        fun openLink(fragment: Fragment, link: String) =
            fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))

        @JvmStatic
        fun loginHandler(fragment: Fragment) = LoginHandler(requireMainActivity(fragment))
    }
}
