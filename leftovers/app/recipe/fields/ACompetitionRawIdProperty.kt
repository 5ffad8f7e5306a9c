/*
 * Returns a competition's rawId unchanged, which may be null.
 */
package app.recipe.fields

import pl.obsalix.backend.api.pojo.content.recipe.create.ACompetition

object ACompetitionRawIdProperty {
    fun get(recipe: ACompetition): String? { return recipe.rawId }
}
