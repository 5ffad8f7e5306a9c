package pl.obsalix.smaker.recipe.add.host

import results.HostResultEvent

internal data class IngredientsChanged(
    val ingredients: List<Any>
): HostResultEvent()
