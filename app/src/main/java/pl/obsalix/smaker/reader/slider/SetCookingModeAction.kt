/*
 * Switches cooking mode: stores the flag on the fragment, updates the toolbar icon, and keeps the
 * screen on only while the mode is active.
 */
package pl.obsalix.smaker.reader.slider

import android.view.WindowManager
import app.binding.ContentsSliderBinding

class SetCookingModeAction(val fragment: ContentsSliderFragment,
                           val cookingMode: Boolean) : () -> Unit {
    override fun invoke() {
        fragment.cookingModeActive = cookingMode
        val binder = fragment.binding as ContentsSliderBinding
        binder.contentToolbar.setCookingModeIconState(cookingMode)
        // With no window, only the flag and icon change.
        fragment.requireActivity().window?.run {
            if (cookingMode) addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            else clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }
}
