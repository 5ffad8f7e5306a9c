/*
 * Result event that carries a changed ingredients list, with elements typed Any.
 */
package pl.obsalix.smaker.recipe.add.host

import pl.obsalix.smaker.recipe.add.host.HostResultEvent

internal data class IngredientsChanged(
    val ingredients: List<Any>
): HostResultEvent()
