/*
 * Returns a competition's rawName unchanged, which may be null.
 */
package app.recipe.fields

import pl.obsalix.backend.api.pojo.content.recipe.create.ACompetition

object ACompetitionRawNameProperty {
    fun get(recipe: ACompetition): String? { return recipe.rawName }
}
