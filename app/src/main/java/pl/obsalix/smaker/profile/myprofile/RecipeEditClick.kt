/*
 * Profile event asking to edit a recipe, carrying its preview.
 */
package pl.obsalix.smaker.profile.myprofile

import pl.obsalix.backend.pojo.preview.recipe.RecipePreview

data class RecipeEditClick(val item: RecipePreview) : MyProfileEvent()
