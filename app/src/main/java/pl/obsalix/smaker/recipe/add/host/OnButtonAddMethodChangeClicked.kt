/*
 * Event that carries the recipe add mode the user chose. Equality and hashCode depend only on that
 * mode, so two events with the same mode compare equal.
 */
package pl.obsalix.smaker.recipe.add.host

import pl.obsalix.smaker.recipe.add.host.HostFormEvent

internal class OnButtonAddMethodChangeClicked(
    val addRecipeMethod: RecipeAddMode)
:   HostFormEvent()
{
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is OnButtonAddMethodChangeClicked)
            return false

        if (addRecipeMethod != other.addRecipeMethod)
            return false

        return true
    }

    override fun hashCode() = addRecipeMethod.hashCode()

    override fun toString() = "OnButtonAddMethodChangeClicked(addRecipeMethod=$addRecipeMethod)"
}
