/*
 * Returns a competition's rawDescription unchanged, which may be null.
 */
package app.recipe.fields

import pl.obsalix.backend.api.pojo.content.recipe.create.ACompetition

object ACompetitionRawDescriptionProperty {
    fun get(recipe: ACompetition): String? { return recipe.rawDescription }
}
