/*
 * Holds one shared reference to ARecipe's rawPreparationSteps property, reused wherever needed.
 */
package recipe.fields

import pl.obsalix.backend.api.pojo.content.recipe.ARecipe

object RawPreparationStepsProperty {
    val instance = ARecipe::rawPreparationSteps
}
