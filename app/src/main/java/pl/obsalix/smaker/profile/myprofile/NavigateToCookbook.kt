/*
 * Effect asking to open a cookbook, built by the view model from a clicked preview.
 */
package pl.obsalix.smaker.profile.myprofile

import pl.obsalix.smaker.cookbooks.content.CookBookContentBundle

data class NavigateToCookbook(val data: CookBookContentBundle) : MyProfileFilterState()
