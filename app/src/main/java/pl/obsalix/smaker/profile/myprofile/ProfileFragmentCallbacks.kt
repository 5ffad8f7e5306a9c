/*
 * Handles two callbacks for the profile fragment: the result of an image-picking activity and the
 * setup of each profile tab. A successful result opens the crop screen with the image uri. A crop
 * error is shown in a snackbar and logged. onConfigureTab takes labels from the fragment's
 * tabsAdapter, so its tabTypes must be filled before tabs are attached, and it widens the outer
 * padding of the first and last tabs.
 */
package pl.obsalix.smaker.profile.myprofile

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.content.FileProvider
import androidx.navigation.fragment.findNavController
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.yalantis.ucrop.UCrop
import app.binding.ProfileBinding
import logging.AppLogger
import pl.obsalix.smaker.ActionGlobalCropImageFragment
import pl.obsalix.smaker.R
import pl.obsalix.smaker.crop.CropImageBundle
import pl.obsalix.smaker.utils.showErrorSnackbarForCause

class ProfileFragmentCallbacks(val fragment: UserProfileFragment) :
    ActivityResultCallback<ActivityResult>,
    TabLayoutMediator.TabConfigurationStrategy {

    override fun onActivityResult(result: ActivityResult) {
        // Result codes other than these two, such as a cancel, do nothing.
        when (result.resultCode) {
            // A picked or captured image: open the crop screen with its uri
            Activity.RESULT_OK -> {
                // When the result carries no data uri, the image is taken from fragment.photoFile and
                // exposed as a content uri through FileProvider under the given authority.
                val uri = result.data?.data
                    ?: FileProvider.getUriForFile(
                        /* context = */ fragment.requireContext(),
                        /* authority = */ "pl.obsalix.smaker",
                        /* file = */ fragment.photoFile!!
                    )
                uri?.let { initialUri ->
                    val bundle = CropImageBundle(initialUri, "avatarPhotoKey")
                    fragment.findNavController()
                        .navigate(ActionGlobalCropImageFragment(bundle))
                }
            }
            // UCrop has failed:
            UCrop.RESULT_ERROR -> {
                val error = Throwable("UCrop.RESULT_ERROR")
                // The cast needs the fragment's binding to be a ProfileBinding; any other binding
                // throws ClassCastException.
                val binding = fragment.binding as ProfileBinding
                val snackbarContainer = binding.snackbarContainer
                showErrorSnackbarForCause(snackbarContainer, fragment.requireContext(), error)
                AppLogger.error("UCrop.RESULT_ERROR")
            }
        }
    }

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        val tabText = fragment.run {
            val context = requireContext()
            context.getString(tabsAdapter.tabTypes[position].titleRes)
        }
        tab.setText(tabText)
        // when takes the first match, so with a single tab only the start padding is widened.
        when (position) {
            0 -> adjustStartPadding(tab)
            fragment.tabsAdapter.tabTypes.size - 1 -> adjustEndPadding(tab)
        }
    }

    private fun adjustStartPadding(tab: TabLayout.Tab) {
        tab.view.tab?.view?.run {
            val padding = fragment.resources.getDimensionPixelSize(R.dimen.profile_first_last_tab_padding)
            // Only the start side changes; the other three paddings keep their current values, and
            // adjustEndPadding mirrors this for the end side.
            setPaddingRelative(padding, paddingTop, paddingEnd, paddingBottom)
        }
    }

    private fun adjustEndPadding(tab: TabLayout.Tab) {
        tab.view.tab?.view?.run {
            val padding = fragment.resources.getDimensionPixelSize(R.dimen.profile_first_last_tab_padding)
            setPaddingRelative(paddingStart, paddingTop, padding, paddingBottom)
        }
    }
}
