/*
 * Carries a recipe preview, the database ids the recipe is acted on once per id, and an edit
 * handler.
 */
package pl.obsalix.smaker.bottomsheet.content

import pl.obsalix.backend.pojo.preview.recipe.RecipePreview
import pl.obsalix.smaker.profile.myprofile.ProfileClickHandler

data class RecipeOptionsBundle(
        val recipe: RecipePreview,
        val databaseIds: ArrayList<Number>,
        val onEditClick: ProfileClickHandler
)
