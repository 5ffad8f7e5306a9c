/*
 * The content tabs of a profile: everything, recipes and cookbooks. titleRes is the tab label and
 * the title of the tab's list header.
 */
package pl.obsalix.smaker.profile.myprofile

import androidx.annotation.StringRes
import pl.obsalix.smaker.R

enum class ProfileContentType(@StringRes val titleRes: Int) {
    All(R.string.profile_tab_all),
    Recipe(R.string.profile_tab_recipes),
    Cookbook(R.string.profile_tab_cookbooks),
}
