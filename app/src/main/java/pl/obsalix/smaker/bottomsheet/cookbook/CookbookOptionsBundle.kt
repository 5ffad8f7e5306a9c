/*
 * Carries one cookbook, its database ids and two profile callbacks as a single value, so the
 * options binder and the removal loader read the same data.
 */
package pl.obsalix.smaker.bottomsheet.cookbook

import java.util.ArrayList

import pl.obsalix.backend.pojo.cookbook.Cookbook
import pl.obsalix.smaker.profile.myprofile.ProfileClickHandler

data class CookbookOptionsBundle(

    val cookbook: Cookbook,
    val databaseIds: ArrayList<Int>,
    val onEditClick: ProfileClickHandler,
    val onRemoveSuccess: (Cookbook) -> Unit
)
