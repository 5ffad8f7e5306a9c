/*
 * Form event that carries the edited ingredient groups to the host.
 */
package pl.obsalix.smaker.recipe.add.host

import pl.obsalix.smaker.recipe.add.host.HostFormEvent
import pl.obsalix.backend.pojo.content.IngredientsGroup

data class OnIngredientsChange(val ingredients: List<IngredientsGroup>) : HostFormEvent()
