/*
 * Effect carrying the cookbook whose options should open, sent for OptionsClick.
 */
package pl.obsalix.smaker.profile.myprofile

import pl.obsalix.backend.pojo.cookbook.Cookbook

data class CookbookOptions(val item: Cookbook) : MyProfileFilterState()
