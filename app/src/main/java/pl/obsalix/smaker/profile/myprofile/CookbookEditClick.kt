/*
 * Profile event asking to edit a cookbook, carrying that cookbook.
 */
package pl.obsalix.smaker.profile.myprofile

import pl.obsalix.backend.pojo.cookbook.Cookbook

data class CookbookEditClick(val item: Cookbook) : MyProfileEvent()
