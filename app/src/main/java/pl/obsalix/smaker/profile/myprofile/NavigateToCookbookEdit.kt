/*
 * Effect asking to open the editor for the given cookbook after a CookbookEditClick.
 */
package pl.obsalix.smaker.profile.myprofile

import pl.obsalix.backend.pojo.cookbook.Cookbook

data class NavigateToCookbookEdit(val item: Cookbook) : MyProfileFilterState()
