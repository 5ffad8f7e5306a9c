/*
 * Effect carrying the recipe preview whose extra options were requested through MoreClick.
 */
package pl.obsalix.smaker.profile.myprofile

import pl.obsalix.backend.pojo.preview.recipe.RecipePreview

data class RecipeMore(val item: RecipePreview) : MyProfileFilterState()
