/*
 * Profile event for opening a cookbook's options, carrying the cookbook.
 */
package pl.obsalix.smaker.profile.myprofile

import pl.obsalix.backend.pojo.cookbook.Cookbook

data class OptionsClick(val data: Cookbook) : MyProfileEvent()
