/*
 * Returns a competition's rawRegulationsUrl unchanged, which may be null.
 */
package app.recipe.fields

import pl.obsalix.backend.api.pojo.content.recipe.create.ACompetition

object ACompetitionRawRegulationsUrlProperty {
    fun get(recipe: ACompetition): String? { return recipe.rawRegulationsUrl }
}
