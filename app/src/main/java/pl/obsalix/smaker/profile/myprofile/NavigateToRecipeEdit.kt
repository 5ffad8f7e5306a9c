/*
 * Effect asking to open the editor for the given recipe after a RecipeEditClick.
 */
package pl.obsalix.smaker.profile.myprofile

import pl.obsalix.backend.pojo.preview.recipe.RecipePreview

data class NavigateToRecipeEdit(val item: RecipePreview) : MyProfileFilterState()
