/*
 * Holds one shared reference to ARecipe's rawCompetitionImageId property, reused wherever needed.
 */
package recipe.fields

import pl.obsalix.backend.api.pojo.content.recipe.ARecipe

object RawCompetitionImageIdProperty {
    val instance = ARecipe::rawCompetitionImageId
}
