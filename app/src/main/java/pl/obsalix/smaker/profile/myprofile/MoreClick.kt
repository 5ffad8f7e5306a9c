/*
 * Profile event for a recipe preview's more action, carrying the preview.
 */
package pl.obsalix.smaker.profile.myprofile

import pl.obsalix.backend.pojo.preview.recipe.RecipePreview

data class MoreClick(val data: RecipePreview) : MyProfileEvent()
